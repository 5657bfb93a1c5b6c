/*
 * Gives typed access to the views of the call_activity_answer_buttons layout: four
 * AnswerCallButton views, a nested LinearLayout and a ShimmerTextView under a LinearLayout root.
 * inflate always ends in bind, which resolves each child by ID and only then calls the private
 * constructor, so no field of an instance is null. The binding keeps no state beyond these final
 * references.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;
import com.dorrira.mychat.ui.custom.AnswerCallButton;
import com.romainpiel.shimmer.ShimmerTextView;

public final class CallActivityAnswerButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnswerCallButton btnAudio;

  @NonNull
  public final AnswerCallButton btnReject;

  @NonNull
  public final AnswerCallButton btnShare;

  @NonNull
  public final AnswerCallButton btnVideo;

  /**
   * Looked up among the root's children, so it is not the object returned by getRoot().
   */
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ShimmerTextView shimmer;

  /**
   * Only bind invokes this, passing views it has already checked for null.
   */
  private CallActivityAnswerButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull AnswerCallButton btnAudio, @NonNull AnswerCallButton btnReject,
      @NonNull AnswerCallButton btnShare, @NonNull AnswerCallButton btnVideo,
      @NonNull LinearLayout buttonsLayout, @NonNull ShimmerTextView shimmer) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnReject = btnReject;
    this.btnShare = btnShare;
    this.btnVideo = btnVideo;
    this.buttonsLayout = buttonsLayout;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallActivityAnswerButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallActivityAnswerButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. The explicit addView
    // below does the attaching, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.call_activity_answer_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallActivityAnswerButtonsBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and reports its ID.
    int id;
    // Views are checked in field order, and the first one missing decides which ID ends up in id.
    missingId: {
      id = R.id.btnAudio;
      AnswerCallButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnReject;
      AnswerCallButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AnswerCallButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      AnswerCallButton btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerTextView shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CallActivityAnswerButtonsBinding((LinearLayout) rootView, btnAudio, btnReject,
          btnShare, btnVideo, buttonsLayout, shimmer);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
