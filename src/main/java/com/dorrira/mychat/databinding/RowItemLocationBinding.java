/*
 * Wraps an inflated row_item_location layout and gives direct access to its views through final
 * fields, so callers skip repeated lookups. Both inflate methods inflate the layout and pass the
 * root to bind, which is the only caller of the private constructor. bind resolves each view by id
 * in a fixed order and throws on the first one it cannot find. After construction the object holds
 * no other state and its view references never change.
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
import com.dorrira.mychat.ui.custom.roundedImageView.RoundedImageView;

public final class RowItemLocationBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind stores this same object in rowRootLayout too, so both
   * fields always refer to one view.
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
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationLayout;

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
   * Not found by id: bind fills it with the root view cast to LinearLayout, so it is identical to
   * getRoot().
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
  public final RoundedImageView thumbs;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private RowItemLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout avatarLayout, @NonNull LinearLayout content,
      @NonNull LinearLayout contentLayout, @NonNull TextView count, @NonNull TextView date,
      @NonNull FrameLayout dateSeparator, @NonNull ImageView imageView17,
      @NonNull ImageView imageView19, @NonNull TextView location,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout messageLayout,
      @NonNull ImageView modified, @NonNull TextView name, @NonNull LinearLayout nameLayout,
      @NonNull FrameLayout newMessages, @NonNull LinearLayout rowRootLayout,
      @NonNull SmoothCheckBox selector, @NonNull FrameLayout selectorLayout,
      @NonNull ImageView state, @NonNull ImageView stateSmall, @NonNull RoundedImageView thumbs,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.content = content;
    this.contentLayout = contentLayout;
    this.count = count;
    this.date = date;
    this.dateSeparator = dateSeparator;
    this.imageView17 = imageView17;
    this.imageView19 = imageView19;
    this.location = location;
    this.locationLayout = locationLayout;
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
    this.thumbs = thumbs;
    this.time = time;
  }

  /**
   * The return type is LinearLayout because bind casts the root to that type before building the
   * object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static RowItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so inflate returns the row's own root, not the parent; with
    // true it would return the parent and bind would search the wrong view. A non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.row_item_location, parent, false);
    // Attaching is done here instead of by the inflater. A caller asking to attach must pass a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view in the order written and builds the binding only if all are found.
   * The order decides which id the error names when several are absent. For example, if both date
   * and time are missing, the exception names date, because date is checked first and the lookup
   * of time never runs.
   */
  @NonNull
  public static RowItemLocationBinding bind(@NonNull View rootView) {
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

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout. Because this sits between
      // lookups, a wrong root type fails here only after avatar through newMessages were all
      // found.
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

      id = R.id.thumbs;
      RoundedImageView thumbs = ViewBindings.findChildViewById(rootView, id);
      if (thumbs == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument meets the constructor's non-null
      // contract.
      return new RowItemLocationBinding((LinearLayout) rootView, avatar, avatarLayout, content,
          contentLayout, count, date, dateSeparator, imageView17, imageView19, location,
          locationLayout, messageLayout, modified, name, nameLayout, newMessages, rowRootLayout,
          selector, selectorLayout, state, stateSmall, thumbs, time);
    }
    // id still holds the lookup that failed. getResourceName turns it into the
    // "package:type/entry" text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
