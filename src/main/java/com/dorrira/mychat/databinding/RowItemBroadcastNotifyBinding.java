/*
 * Gives typed, final references to the views of the row_item_broadcast_notify layout, so a caller
 * reaches each child without its own id lookups. Both inflate methods build the view tree and then
 * hand its root to bind, and bind can also be called directly on a root that is already inflated.
 * bind looks up nineteen descendants by id in a fixed order and takes the root itself as
 * rowRootLayout. Only after all of that does it call the private constructor, so every instance
 * holds twenty non-null views plus the root. If any lookup fails, no instance is built and a
 * NullPointerException names the first missing id.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;
import com.dorrira.mychat.ui.custom.roundedCheckBox.SmoothCheckBox;
import com.vanniktech.emoji.EmojiTextView;

public final class RowItemBroadcastNotifyBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot. bind passes the same cast root for this field
   * and for rowRootLayout, so both name one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout dateSeparator;

  @NonNull
  public final ImageView imageView19;

  /**
   * Typed as the emoji library's text view. The generic lookup result is cast to this class when
   * bind assigns it, so a plain TextView under the message id fails with ClassCastException.
   */
  @NonNull
  public final EmojiTextView message;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView modified;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final FrameLayout newMessages;

  @NonNull
  public final LinearLayout rowRootLayout;

  @NonNull
  public final SmoothCheckBox selector;

  @NonNull
  public final FrameLayout selectorLayout;

  @NonNull
  public final ImageView state;

  @NonNull
  public final ImageView stateSmall;

  @NonNull
  public final TextView time;

  private RowItemBroadcastNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout avatarLayout, @NonNull LinearLayout content,
      @NonNull LinearLayout contentLayout, @NonNull TextView count, @NonNull TextView date,
      @NonNull FrameLayout dateSeparator, @NonNull ImageView imageView19,
      @NonNull EmojiTextView message, @NonNull LinearLayout messageLayout,
      @NonNull ImageView modified, @NonNull TextView name, @NonNull LinearLayout nameLayout,
      @NonNull FrameLayout newMessages, @NonNull LinearLayout rowRootLayout,
      @NonNull SmoothCheckBox selector, @NonNull FrameLayout selectorLayout,
      @NonNull ImageView state, @NonNull ImageView stateSmall, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.content = content;
    this.contentLayout = contentLayout;
    this.count = count;
    this.date = date;
    this.dateSeparator = dateSeparator;
    this.imageView19 = imageView19;
    this.message = message;
    this.messageLayout = messageLayout;
    this.modified = modified;
    this.name = name;
    this.nameLayout = nameLayout;
    this.newMessages = newMessages;
    this.rowRootLayout = rowRootLayout;
    this.selector = selector;
    this.selectorLayout = selectorLayout;
    this.state = state;
    this.stateSmall = stateSmall;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the row is not attached. The inflater also has no parent from
   * which to build LayoutParams for the root's layout_ attributes.
   */
  @NonNull
  public static RowItemBroadcastNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives the inflater the parent so the root gets matching LayoutParams, but always passes false
   * and attaches with addView itself. That keeps the returned binding wrapping the row rather than
   * the parent the inflater would otherwise return. The parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static RowItemBroadcastNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_broadcast_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated root that is a LinearLayout. ViewBindings.findChildViewById searches
   * that root's descendants for each id.
   */
  @NonNull
  public static RowItemBroadcastNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null ends the block, so only the earliest
      // absent view is reported. For example, a layout missing both avatar and time reports
      // avatar.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateSeparator;
      FrameLayout dateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dateSeparator == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.message;
      EmojiTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.modified;
      ImageView modified = ViewBindings.findChildViewById(rootView, id);
      if (modified == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.newMessages;
      FrameLayout newMessages = ViewBindings.findChildViewById(rootView, id);
      if (newMessages == null) {
        break missingId;
      }

      // The row root is the root view itself, so it is cast rather than searched for. A
      // non-LinearLayout root throws ClassCastException here, after fourteen lookups have already
      // passed.
      LinearLayout rowRootLayout = (LinearLayout) rootView;

      id = R.id.selector;
      SmoothCheckBox selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.selectorLayout;
      FrameLayout selectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorLayout == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateSmall;
      ImageView stateSmall = ViewBindings.findChildViewById(rootView, id);
      if (stateSmall == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The root fills both the rootView and
      // the rowRootLayout slots.
      return new RowItemBroadcastNotifyBinding((LinearLayout) rootView, avatar, avatarLayout,
          content, contentLayout, count, date, dateSeparator, imageView19, message, messageLayout,
          modified, name, nameLayout, newMessages, rowRootLayout, selector, selectorLayout, state,
          stateSmall, time);
    }
    // getResourceName returns the qualified package:type/entry name. A missing time view therefore
    // produces a message ending in :id/time, after the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
