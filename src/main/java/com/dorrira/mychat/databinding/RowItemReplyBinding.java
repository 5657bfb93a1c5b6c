/*
 * Holds direct references to every view of the row_item_reply layout so callers can fill a row
 * without repeated lookups. Callers get an instance from one of the inflate methods or from bind.
 * The inflate methods build the view tree and then delegate to bind, the only caller of the
 * private constructor. bind resolves each required child by id, stops at the first that is absent
 * and throws, so an instance exists only when every view was found. Apart from the root, the
 * references are public final fields set once.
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

public final class RowItemReplyBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; the same object is also published
   * as rowRootLayout, since both are casts of the view passed to bind.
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
  public final ImageView imageView42;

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
  public final TextView replyDt;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final LinearLayout replyImageLayout;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView replyMsg;

  @NonNull
  public final TextView replyName;

  @NonNull
  public final LinearLayout replyNameLayout;

  /**
   * Not found by id lookup but taken from the root view itself, so it is always the same object
   * that getRoot returns.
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
   * Private so instances come only from bind, after every argument has passed its null check; the
   * constructor just stores the references.
   */
  private RowItemReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout avatarLayout, @NonNull LinearLayout content,
      @NonNull LinearLayout contentLayout, @NonNull TextView count, @NonNull TextView date,
      @NonNull FrameLayout dateSeparator, @NonNull ImageView imageView19,
      @NonNull ImageView imageView42, @NonNull EmojiTextView message,
      @NonNull LinearLayout messageLayout, @NonNull ImageView modified, @NonNull TextView name,
      @NonNull LinearLayout nameLayout, @NonNull FrameLayout newMessages,
      @NonNull TextView replyDt, @NonNull ImageView replyImage,
      @NonNull LinearLayout replyImageLayout, @NonNull LinearLayout replyLayout,
      @NonNull TextView replyMsg, @NonNull TextView replyName,
      @NonNull LinearLayout replyNameLayout, @NonNull LinearLayout rowRootLayout,
      @NonNull SmoothCheckBox selector, @NonNull FrameLayout selectorLayout, @NonNull ImageView state,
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
    this.imageView42 = imageView42;
    this.message = message;
    this.messageLayout = messageLayout;
    this.modified = modified;
    this.name = name;
    this.nameLayout = nameLayout;
    this.newMessages = newMessages;
    this.replyDt = replyDt;
    this.replyImage = replyImage;
    this.replyImageLayout = replyImageLayout;
    this.replyLayout = replyLayout;
    this.replyMsg = replyMsg;
    this.replyName = replyName;
    this.replyNameLayout = replyNameLayout;
    this.rowRootLayout = rowRootLayout;
    this.selector = selector;
    this.selectorLayout = selectorLayout;
    this.state = state;
    this.stateSmall = stateSmall;
    this.time = time;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which is safe to declare because bind has
   * already cast the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes that need a container are not turned into
   * LayoutParams and the root is attached nowhere; the caller must add getRoot itself.
   */
  @NonNull
  public static RowItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to that
    // parent while still returning the inflated row rather than the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.row_item_reply, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attachment, so a missing view throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Returns a binding only if every required view is present; otherwise it throws
   * NullPointerException naming the first missing id.
   */
  @NonNull
  public static RowItemReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just searched, which
    // skips the return below. Checks run in the order written, so if both replyDt and time were
    // absent, the message would name replyDt.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view has the id; a view of another class under this id fails with
      // ClassCastException at this assignment instead of the missing-view error.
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

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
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

      id = R.id.replyDt;
      TextView replyDt = ViewBindings.findChildViewById(rootView, id);
      if (replyDt == null) {
        break missingId;
      }

      id = R.id.replyImage;
      ImageView replyImage = ViewBindings.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.replyImageLayout;
      LinearLayout replyImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyImageLayout == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyMsg;
      TextView replyMsg = ViewBindings.findChildViewById(rootView, id);
      if (replyMsg == null) {
        break missingId;
      }

      id = R.id.replyName;
      TextView replyName = ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.replyNameLayout;
      LinearLayout replyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyNameLayout == null) {
        break missingId;
      }

      // The root is the row's own layout, so it is cast rather than searched for; this step sets
      // no id and throws ClassCastException, not the missing-view error, if the root is not a
      // LinearLayout.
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

      // Reached only when every lookup succeeded; the root is cast again to fill the private
      // rootView field.
      return new RowItemReplyBinding((LinearLayout) rootView, avatar, avatarLayout, content,
          contentLayout, count, date, dateSeparator, imageView19, imageView42, message, messageLayout,
          modified, name, nameLayout, newMessages, replyDt, replyImage, replyImageLayout, replyLayout,
          replyMsg, replyName, replyNameLayout, rowRootLayout, selector, selectorLayout, state,
          stateSmall, time);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
