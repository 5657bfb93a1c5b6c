/*
 * Binds ten views of ChannelConversationActivity into its fields and attaches one click listener
 * that forwards taps on the inviteUser view to the activity's inviteUsers method. The listener's
 * view is kept in its own field because unbind must detach the listener as well as null the
 * activity's fields. Bind and unbind pair up once: unbind throws if target is already null.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class ChannelConversationActivity_ViewBinding implements Unbinder {
  private ChannelConversationActivity target;

  /**
   * Holds the inviteUser view only so that unbind can remove its click listener; it is null after
   * unbind.
   */
  private View view7f0a021c;

  public ChannelConversationActivity_ViewBinding(ChannelConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChannelConversationActivity_ViewBinding(final ChannelConversationActivity target,
      View source) {
    this.target = target;

    // A reused local for views that get a listener instead of a field on the activity.
    View view;
    // These three are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.additional = Utils.findRequiredView(source, R.id.additional, "field 'additional'");
    target.sendBar = Utils.findRequiredView(source, R.id.sendBar, "field 'sendBar'");
    target.attachLayout = Utils.findRequiredView(source, R.id.attach_layout, "field 'attachLayout'");
    target.messages = Utils.findRequiredViewAsType(source, R.id.messages, "field 'messages'", RecyclerView.class);
    target.users = Utils.findRequiredViewAsType(source, R.id.users, "field 'users'", RecyclerView.class);
    target.arrowDown = Utils.findRequiredViewAsType(source, R.id.arrowDown, "field 'arrowDown'", FrameLayout.class);
    target.declicker = Utils.findRequiredViewAsType(source, R.id.declicker, "field 'declicker'", FrameLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.leave = Utils.findRequiredViewAsType(source, R.id.leaveChannelLayout, "field 'leave'", LinearLayout.class);
    target.mute = Utils.findRequiredViewAsType(source, R.id.mute, "field 'mute'", CheckBox.class);
    // The description names the method, so a missing inviteUser id produces an error that points
    // at inviteUsers instead of a field.
    view = Utils.findRequiredView(source, R.id.inviteUser, "method 'inviteUsers'");
    view7f0a021c = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until its re-enable post
    // runs on the main thread, so a rapid double tap calls inviteUsers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This target is the final constructor parameter captured by the listener, so clicks still
        // reach the activity after this.target is nulled; removing the listener in unbind is what
        // stops them.
        target.inviteUsers();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.additional = null;
    target.sendBar = null;
    target.attachLayout = null;
    target.messages = null;
    target.users = null;
    target.arrowDown = null;
    target.declicker = null;
    target.swipeLayout = null;
    target.leave = null;
    target.mute = null;

    // Without this, the view would keep the listener, and through it the activity, after unbind.
    view7f0a021c.setOnClickListener(null);
    view7f0a021c = null;
  }
}
