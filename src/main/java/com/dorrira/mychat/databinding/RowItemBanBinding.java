/*
 * Binds the row_item_ban layout to typed view references: inflate builds the view tree from that
 * resource and hands its root to bind, which finds each required child by ID and passes them all
 * to the private constructor. bind stops at the first ID it cannot find and throws, so a binding
 * object exists only when all twenty-one child views are present and the root is a LinearLayout.
 * The fields are final and set once, so a binding keeps the same view objects for its whole life;
 * callers place the row through getRoot and fill it through the public fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;
import com.dorrira.mychat.ui.custom.roundedCheckBox.SmoothCheckBox;

public final class RowItemBanBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind stores the same object in rowRootLayout too, so
   * both fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final CardView actionCard;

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
   * Not found by ID: this is the root view itself, cast to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout rowRootLayout;

  /**
   * Declared as the app's SmoothCheckBox type; if the view under R.id.selector is of another
   * class, the cast in bind throws ClassCastException.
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

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the arguments follow the order of the fields.
   */
  private RowItemBanBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull CardView actionCard, @NonNull ImageView avatar, @NonNull FrameLayout avatarLayout,
      @NonNull LinearLayout content, @NonNull LinearLayout contentLayout, @NonNull TextView count,
      @NonNull TextView date, @NonNull FrameLayout dateSeparator, @NonNull ImageView icon,
      @NonNull ImageView imageView19, @NonNull LinearLayout messageLayout,
      @NonNull ImageView modified, @NonNull TextView name, @NonNull LinearLayout nameLayout,
      @NonNull FrameLayout newMessages, @NonNull LinearLayout rowRootLayout,
      @NonNull SmoothCheckBox selector, @NonNull FrameLayout selectorLayout,
      @NonNull ImageView state, @NonNull ImageView stateSmall, @NonNull TextView time) {
    this.rootView = rootView;
    this.action = action;
    this.actionCard = actionCard;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.content = content;
    this.contentLayout = contentLayout;
    this.count = count;
    this.date = date;
    this.dateSeparator = dateSeparator;
    this.icon = icon;
    this.imageView19 = imageView19;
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
    // Returns the same LinearLayout object that bind received.
    return rootView;
  }

  @NonNull
  public static RowItemBanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent while leaving the add to the next step, so the row root is returned in both
    // cases, not the parent.
    View root = inflater.inflate(R.layout.row_item_ban, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing child throws even though the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static RowItemBanBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup; when a lookup returns null the labeled block is left
    // and this value names the missing view in the exception.
    int id;
    // Each break skips the return and goes to the throw below, so lookups run in order and stop at
    // the first missing view; e.g. if action and actionCard are found but avatar is not, id is
    // R.id.avatar when the exception is built.
    missingId: {
      id = R.id.action;
      // findChildViewById searches the root's descendants and returns null when none has this ID;
      // the result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException instead.
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.actionCard;
      CardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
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

      // No lookup and no change to id: the root is the row layout, and a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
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

      // Reached only after all twenty-one lookups succeed; the root is passed twice, as rootView
      // and as rowRootLayout.
      return new RowItemBanBinding((LinearLayout) rootView, action, actionCard, avatar,
          avatarLayout, content, contentLayout, count, date, dateSeparator, icon, imageView19,
          messageLayout, modified, name, nameLayout, newMessages, rowRootLayout, selector,
          selectorLayout, state, stateSmall, time);
    }
    // getResourceName turns the numeric ID into its package:type/name form, e.g. a missing time
    // view gives a name ending in ":id/time".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
