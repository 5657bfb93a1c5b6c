/*
 * Stores ten views of a conversation screen on a PrivateConversationActivity. Each view is found
 * under a root view by id, and no click handling is installed. Four views are kept as plain Views.
 * The other six are cast to FrameLayout, RecyclerView, SwipeRefreshLayout or Toolbar. unbind nulls
 * all ten fields, and a second call throws IllegalStateException.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class PrivateConversationActivity_ViewBinding implements Unbinder {
  private PrivateConversationActivity target;

  public PrivateConversationActivity_ViewBinding(PrivateConversationActivity target) {
    // Searches the whole window through its decor view, so the layout must already be set;
    // otherwise a required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateConversationActivity_ViewBinding(PrivateConversationActivity target,
      View source) {
    this.target = target;

    // Plain-View lookups skip the type check, so changing these widgets' classes in the layout
    // needs no change here.
    target.additional = Utils.findRequiredView(source, R.id.additional, "field 'additional'");
    target.sendBar = Utils.findRequiredView(source, R.id.sendBar, "field 'sendBar'");
    target.toastUploading = Utils.findRequiredView(source, R.id.toastUploading, "field 'toastUploading'");
    target.messages = Utils.findRequiredViewAsType(source, R.id.messages, "field 'messages'", RecyclerView.class);
    // The id attach_layout maps to field attachLayout, so the names differ in form.
    target.attachLayout = Utils.findRequiredView(source, R.id.attach_layout, "field 'attachLayout'");
    target.arrowDown = Utils.findRequiredViewAsType(source, R.id.arrowDown, "field 'arrowDown'", FrameLayout.class);
    target.smileysLayout = Utils.findRequiredViewAsType(source, R.id.smileys_layout, "field 'smileysLayout'", FrameLayout.class);
    target.declicker = Utils.findRequiredViewAsType(source, R.id.declicker, "field 'declicker'", FrameLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The local copy is taken and the field cleared first, so the null check catches any repeated
    // unbind.
    PrivateConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.additional = null;
    target.sendBar = null;
    target.toastUploading = null;
    target.messages = null;
    target.attachLayout = null;
    target.arrowDown = null;
    target.smileysLayout = null;
    target.declicker = null;
    target.swipeLayout = null;
    target.toolbar = null;
  }
}
