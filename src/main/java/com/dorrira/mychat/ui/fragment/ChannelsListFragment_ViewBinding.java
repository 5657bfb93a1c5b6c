/*
 * Attaches the channels RecyclerView of the inflated layout to the fragment and releases it on
 * unbind. Binding fails with IllegalStateException if the layout lacks a RecyclerView with that
 * id, and unbind may run only once.
 */
package com.dorrira.mychat.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class ChannelsListFragment_ViewBinding implements Unbinder {
  private ChannelsListFragment target;

  public ChannelsListFragment_ViewBinding(ChannelsListFragment target, View source) {
    this.target = target;

    target.channels = Utils.findRequiredViewAsType(source, R.id.channels, "field 'channels'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChannelsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channels = null;
  }
}
