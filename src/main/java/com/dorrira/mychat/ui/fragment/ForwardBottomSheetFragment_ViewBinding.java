/*
 * Binds eight views of the layout to the fragment: the users and channels RecyclerViews, the clear
 * and send ImageViews, a ProgressBar, a search EditText and two header TextViews. No click
 * listeners are set in this binding. The constructor throws if any id is missing or has a
 * different type, and unbind nulls all eight fields and can run only once.
 */
package com.dorrira.mychat.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class ForwardBottomSheetFragment_ViewBinding implements Unbinder {
  private ForwardBottomSheetFragment target;

  public ForwardBottomSheetFragment_ViewBinding(ForwardBottomSheetFragment target, View source) {
    this.target = target;

    // Lookups search only within source, so each id resolves inside this sheet's own view tree.
    target.users = Utils.findRequiredViewAsType(source, R.id.users, "field 'users'", RecyclerView.class);
    target.channels = Utils.findRequiredViewAsType(source, R.id.channels, "field 'channels'", RecyclerView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.channelsHeader = Utils.findRequiredViewAsType(source, R.id.channelsHeader, "field 'channelsHeader'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws instead of clearing the fields again.
    ForwardBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.users = null;
    target.channels = null;
    target.clear = null;
    target.send = null;
    target.pb = null;
    target.search = null;
    target.channelsHeader = null;
    target.header = null;
  }
}
