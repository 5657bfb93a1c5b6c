/*
 * Binds the row_item_action layout. bind resolves twenty-one descendants of its root LinearLayout
 * by id and also exposes the root a second time as rowRootLayout. The children mix text views,
 * images, nested layouts and a SmoothCheckBox, and every one is required. bind throws on the first
 * absent id, so an existing binding has all fields set. The inflate overloads only build the view
 * tree and hand it to bind, making bind the one place where the layout's ids and view types are
 * checked.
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

public final class RowItemActionBinding implements ViewBinding {
  /**
   * Same object as rowRootLayout. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBackground;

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
  public final ImageView icon;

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
   * Not found by id: bind assigns the root view itself, so this field and getRoot refer to one
   * view, and the root's id in the layout plays no part.
   */
  @NonNull
  public final LinearLayout rowRootLayout;

  /**
   * bind only checks that a view with the selector id exists. Assigning the generic result to
   * SmoothCheckBox casts it, so a different view type there throws ClassCastException.
   */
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

  private RowItemActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBackground, @NonNull ImageView avatar,
      @NonNull FrameLayout avatarLayout, @NonNull LinearLayout content,
      @NonNull LinearLayout contentLayout, @NonNull TextView count, @NonNull TextView date,
      @NonNull FrameLayout dateSeparator, @NonNull ImageView icon, @NonNull ImageView imageView19,
      @NonNull TextView message, @NonNull LinearLayout messageLayout, @NonNull ImageView modified,
      @NonNull TextView name, @NonNull LinearLayout nameLayout, @NonNull FrameLayout newMessages,
      @NonNull LinearLayout rowRootLayout, @NonNull SmoothCheckBox selector,
      @NonNull FrameLayout selectorLayout, @NonNull ImageView state, @NonNull ImageView stateSmall,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.actionBackground = actionBackground;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.content = content;
    this.contentLayout = contentLayout;
    this.count = count;
    this.date = date;
    this.dateSeparator = dateSeparator;
    this.icon = icon;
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
   * A null parent means the root's layout attributes from the resource are dropped, and it gets no
   * params from a container.
   */
  @NonNull
  public static RowItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps the returned view the row root, which bind needs.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.row_item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id tracks the current lookup so the failure path can name it. With both icon and time
      // absent, the message names icon, since icon is searched first.
      id = R.id.actionBackground;
      LinearLayout actionBackground = ViewBindings.findChildViewById(rootView, id);
      if (actionBackground == null) {
        break missingId;
      }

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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // findChildViewById only looks below the root, so the root is taken directly. This step has
      // no break; id still holds newMessages but is overwritten before the next possible break. A
      // root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups.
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

      // The root reaches the constructor twice, as rootView and as rowRootLayout, which is why
      // both fields hold the same view.
      return new RowItemActionBinding((LinearLayout) rootView, actionBackground, avatar,
          avatarLayout, content, contentLayout, count, date, dateSeparator, icon, imageView19,
          message, messageLayout, modified, name, nameLayout, newMessages, rowRootLayout, selector,
          selectorLayout, state, stateSmall, time);
    }
    // Only reached through a break. getResourceName turns the id saved before the failed lookup
    // into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
