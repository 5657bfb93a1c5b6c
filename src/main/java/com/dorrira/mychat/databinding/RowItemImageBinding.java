/*
 * Gives typed access to the views of one image row layout, inflated from R.layout.row_item_image.
 * bind resolves twenty-one children by id, among them a RoundedImageView image and a Button
 * showImage, and returns a holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found. The root LinearLayout is both
 * getRoot() and rowRootLayout.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.ui.custom.roundedCheckBox.SmoothCheckBox;
import com.dorrira.mychat.ui.custom.roundedImageView.RoundedImageView;

import com.dorrira.mychat.R;

public final class RowItemImageBinding implements ViewBinding {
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

  /**
   * Must be the project's RoundedImageView class, not a plain ImageView; bind assigns the found
   * view directly to this type.
   */
  @NonNull
  public final RoundedImageView image;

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

  @NonNull
  public final ProgressBar progress;

  /**
   * bind fills this from the root itself rather than by an id search, so it always refers to the
   * same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rowRootLayout;

  @NonNull
  public final SmoothCheckBox selector;

  @NonNull
  public final FrameLayout selectorLayout;

  /**
   * A Button child that bind requires like every other view; a layout without a showImage view
   * makes bind throw.
   */
  @NonNull
  public final Button showImage;

  @NonNull
  public final ImageView state;

  @NonNull
  public final ImageView stateSmall;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this, after confirming each child is non-null, so every public field is set
   * once and never null.
   */
  private RowItemImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull FrameLayout avatarLayout, @NonNull LinearLayout content, @NonNull LinearLayout contentLayout, @NonNull TextView count, @NonNull TextView date, @NonNull FrameLayout dateSeparator, @NonNull RoundedImageView image, @NonNull ImageView imageView19, @NonNull LinearLayout messageLayout, @NonNull ImageView modified, @NonNull TextView name, @NonNull LinearLayout nameLayout, @NonNull FrameLayout newMessages, @NonNull ProgressBar progress, @NonNull LinearLayout rowRootLayout, @NonNull SmoothCheckBox selector, @NonNull FrameLayout selectorLayout, @NonNull Button showImage, @NonNull ImageView state, @NonNull ImageView stateSmall, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.content = content;
    this.contentLayout = contentLayout;
    this.count = count;
    this.date = date;
    this.dateSeparator = dateSeparator;
    this.image = image;
    this.imageView19 = imageView19;
    this.messageLayout = messageLayout;
    this.modified = modified;
    this.name = name;
    this.nameLayout = nameLayout;
    this.newMessages = newMessages;
    this.progress = progress;
    this.rowRootLayout = rowRootLayout;
    this.selector = selector;
    this.selectorLayout = selectorLayout;
    this.showImage = showImage;
    this.state = state;
    this.stateSmall = stateSmall;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the row itself rather than parent, which
    // bind needs. If attachToParent is true, parent must not be null, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.row_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only route to the exception below, and id then
    // holds the lookup that failed. For example, if image and showImage are both absent, the break
    // comes at image and showImage is never searched.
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

      id = R.id.image;
      // The generic lookup performs no type check, so a child with id image of another class
      // throws ClassCastException at this assignment rather than reaching the missing-id path.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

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

      id = R.id.showImage;
      Button showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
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

      // The same root object fills both the rootView and rowRootLayout parameters; a root that is
      // not a LinearLayout fails at these casts, which run after all twenty-one lookups.
      return new RowItemImageBinding((LinearLayout) rootView, avatar, avatarLayout, content, contentLayout, count, date, dateSeparator, image, imageView19, messageLayout, modified, name, nameLayout, newMessages, progress, (LinearLayout) rootView, selector, selectorLayout, showImage, state, stateSmall, time);
    }
    // Converts the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
