/*
 * Binds the channel list, the floating action button and the createChannel card from the
 * activity's window into its fields. Unbind nulls the same three fields. The target reference is
 * the only state, and it also guards against unbinding twice.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrira.mychat.R;

public class ActiveChannelsActivity_ViewBinding implements Unbinder {
  private ActiveChannelsActivity target;

  public ActiveChannelsActivity_ViewBinding(ActiveChannelsActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveChannelsActivity_ViewBinding(ActiveChannelsActivity target, View source) {
    this.target = target;

    target.channels = Utils.findRequiredViewAsType(source, R.id.channels, "field 'channels'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // The view is cast to CardView, so a view of another type under this id makes the lookup
    // throw.
    target.createChannel = Utils.findRequiredViewAsType(source, R.id.createChannel, "field 'createChannel'", CardView.class);
  }

  @Override
  public void unbind() {
    ActiveChannelsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channels = null;
    target.fab = null;
    target.createChannel = null;
  }
}
