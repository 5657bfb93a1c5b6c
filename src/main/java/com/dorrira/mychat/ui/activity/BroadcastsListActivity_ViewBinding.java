/*
 * Binds the broadcasts RecyclerView and the createBroadcast LinearLayout from the activity's
 * window into its fields, and clears them on unbind. A second unbind throws because the target
 * reference is already null.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class BroadcastsListActivity_ViewBinding implements Unbinder {
  private BroadcastsListActivity target;

  public BroadcastsListActivity_ViewBinding(BroadcastsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BroadcastsListActivity_ViewBinding(BroadcastsListActivity target, View source) {
    this.target = target;

    // The field is named broadcasts but is filled from R.id.broadcastsList, so renaming either the
    // field or the id means changing this line.
    target.broadcasts = Utils.findRequiredViewAsType(source, R.id.broadcastsList, "field 'broadcasts'", RecyclerView.class);
    target.createBroadcast = Utils.findRequiredViewAsType(source, R.id.createBroadcast, "field 'createBroadcast'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BroadcastsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.broadcasts = null;
    target.createBroadcast = null;
  }
}
