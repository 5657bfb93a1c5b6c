/*
 * Finds the broadcasts RecyclerView and the counter TextView under the window's decor view and
 * stores them in the activity. Unbind nulls them again. Both views are required, so a layout that
 * lacks either id fails at construction.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class BroadcastsPopUpActivity_ViewBinding implements Unbinder {
  private BroadcastsPopUpActivity target;

  public BroadcastsPopUpActivity_ViewBinding(BroadcastsPopUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BroadcastsPopUpActivity_ViewBinding(BroadcastsPopUpActivity target, View source) {
    this.target = target;

    // Unlike BroadcastsListActivity's binding, this lookup uses R.id.broadcasts, which matches the
    // field name.
    target.broadcasts = Utils.findRequiredViewAsType(source, R.id.broadcasts, "field 'broadcasts'", RecyclerView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
  }

  @Override
  public void unbind() {
    BroadcastsPopUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.broadcasts = null;
    target.counter = null;
  }
}
