/*
 * Gives typed, final references to the views of the row_item_call layout, so a caller reaches each
 * child without its own id lookups. The two inflate methods build the tree and pass its root to
 * bind, and bind also accepts a root inflated elsewhere. bind searches for twenty-three
 * descendants in a fixed order, takes the root as rowRootLayout, and constructs the binding only
 * once every lookup has succeeded. A returned instance therefore always holds twenty-four non-null
 * views besides the root. Any absent id stops construction and raises a NullPointerException
 * carrying that id's resource name.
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

public final class RowItemCallBinding implements ViewBinding {
  /**
   * Top-level row view, returned by getRoot. bind also stores this same object in rowRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ImageView call;

  @NonNull
  public final ImageView callTypeImage;

  @NonNull
  public final TextView callTypeText;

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
  public final TextView duration;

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

  @NonNull
  public final ImageView type;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null. The arguments follow the field order, with the cast root in the slot after
   * newMessages.
   */
  private RowItemCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout avatarLayout, @NonNull ImageView call, @NonNull ImageView callTypeImage,
      @NonNull TextView callTypeText, @NonNull LinearLayout content,
      @NonNull LinearLayout contentLayout, @NonNull TextView count, @NonNull TextView date,
      @NonNull FrameLayout dateSeparator, @NonNull TextView duration, @NonNull ImageView imageView19,
      @NonNull LinearLayout messageLayout, @NonNull ImageView modified, @NonNull TextView name,
      @NonNull LinearLayout nameLayout, @NonNull FrameLayout newMessages,
      @NonNull LinearLayout rowRootLayout, @NonNull SmoothCheckBox selector,
      @NonNull FrameLayout selectorLayout, @NonNull ImageView state, @NonNull ImageView stateSmall,
      @NonNull TextView time, @NonNull ImageView type) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.call = call;
    this.callTypeImage = callTypeImage;
    this.callTypeText = callTypeText;
    this.content = content;
    this.contentLayout = contentLayout;
    this.count = count;
    this.date = date;
    this.dateSeparator = dateSeparator;
    this.duration = duration;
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
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row stays detached. The root's layout_ attributes then have
   * no parent to turn them into LayoutParams.
   */
  @NonNull
  public static RowItemCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to create fitting LayoutParams, because false is always passed to the
   * inflater. Attachment is done by addView, so bind receives the row root and never the parent.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static RowItemCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Each id is searched among its descendants through
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public static RowItemCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. For
      // example, a layout lacking both duration and type reports duration, since duration is the
      // eleventh lookup and type the last.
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

      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.callTypeImage;
      ImageView callTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (callTypeImage == null) {
        break missingId;
      }

      id = R.id.callTypeText;
      TextView callTypeText = ViewBindings.findChildViewById(rootView, id);
      if (callTypeText == null) {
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

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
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

      // Taken from the root instead of looked up by id. The cast throws ClassCastException for a
      // non-LinearLayout root, but only after the seventeen lookups above have all succeeded.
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

      // Final lookup. A layout missing only type still runs all twenty-two earlier lookups and the
      // root cast before failing here.
      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups returned views. The root is passed twice, as
      // rootView and as rowRootLayout.
      return new RowItemCallBinding((LinearLayout) rootView, avatar, avatarLayout, call,
          callTypeImage, callTypeText, content, contentLayout, count, date, dateSeparator, duration,
          imageView19, messageLayout, modified, name, nameLayout, newMessages, rowRootLayout,
          selector, selectorLayout, state, stateSmall, time, type);
    }
    // Turns the failing id into its qualified package:type/entry name. For example, an absent call
    // view yields a name ending in :id/call.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception passes out through either inflate method to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
