/*
 * Binds the fragment's calls RecyclerView from the layout in the constructor and nulls it in
 * unbind. A missing calls id throws at bind time, and unbinding twice throws because target is
 * already null.
 */
package com.dorrira.mychat.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class CallsListFragment_ViewBinding implements Unbinder {
  private CallsListFragment target;

  public CallsListFragment_ViewBinding(CallsListFragment target, View source) {
    this.target = target;

    target.calls = Utils.findRequiredViewAsType(source, R.id.calls, "field 'calls'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calls = null;
  }
}
