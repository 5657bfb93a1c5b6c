/*
 * Wraps an inflated row_item_redirect layout and gives direct access to its views as final fields.
 * The inflate overloads inflate the layout and hand the root to bind, the only caller of the
 * private constructor. bind finds each required view by id in a fixed sequence and throws, naming
 * the id, at the first one that is missing. The binding keeps no state beyond these fixed view
 * references.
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

public final class RowItemRedirectBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rowRootLayout, because bind passes the root for
   * both.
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

  @NonNull
  public final TextView message;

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

  /**
   * Taken from the root itself by cast, not by an id lookup, so it always equals getRoot().
   */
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

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private RowItemRedirectBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout avatarLayout, @NonNull LinearLayout content,
      @NonNull LinearLayout contentLayout, @NonNull TextView count, @NonNull TextView date,
      @NonNull FrameLayout dateSeparator, @NonNull ImageView imageView19,
      @NonNull TextView message, @NonNull LinearLayout messageLayout, @NonNull ImageView modified,
      @NonNull TextView name, @NonNull LinearLayout nameLayout, @NonNull FrameLayout newMessages,
      @NonNull LinearLayout rowRootLayout, @NonNull SmoothCheckBox selector,
      @NonNull FrameLayout selectorLayout, @NonNull ImageView state,
      @NonNull ImageView stateSmall, @NonNull TextView time) {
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
   * Inflates with a null parent, so the root gets no container layout params and is left detached.
   */
  @NonNull
  public static RowItemRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the returned view is the row root that bind needs, not the
    // parent; the parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.row_item_redirect, parent, false);
    // Attaching is done by addView, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs through the required ids in order, and the first missing one ends the search. If several
   * views are absent, only the earliest is reported. For example, with message and time both
   * missing, the error names message and time is never looked up.
   */
  @NonNull
  public static RowItemRedirectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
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
      TextView message = ViewBindings.findChildViewById(rootView, id);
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

      // A root that is not a LinearLayout throws ClassCastException here, after avatar through
      // newMessages have all been found and before selector is looked up.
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

      // Reached only if every lookup succeeded, so no constructor argument is null.
      return new RowItemRedirectBinding((LinearLayout) rootView, avatar, avatarLayout, content,
          contentLayout, count, date, dateSeparator, imageView19, message, messageLayout, modified,
          name, nameLayout, newMessages, rowRootLayout, selector, selectorLayout, state, stateSmall,
          time);
    }
    // id holds the failed lookup; getResourceName renders it as "package:type/entry" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails instead of returning a partial binding, so a caller never sees a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
