/*
 * Holds the sixteen child views of the activity_call layout, the largest binding here, including
 * two PercentFrameLayout video containers, control buttons and the included toast. inflate creates
 * the tree from R.layout.activity_call and bind fills the fields. bind checks ids alphabetically
 * from bottomLayout to userLayout, so the error names the first missing view in that order. All
 * references are final and fixed at construction, so a binding refers to exactly one inflated
 * tree, and inflating again yields a new binding with new views.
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
import com.dorrira.mychat.ui.custom.PercentFrameLayout;

public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView btnCamSwitch;

  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final ImageView btnSpeakerPhone;

  @NonNull
  public final ImageView btnVideo;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * Custom container from the app's ui.custom package. bind assigns it from an untyped lookup, so
   * a view with this id of another class fails with ClassCastException.
   */
  @NonNull
  public final PercentFrameLayout fullscreenVideoView;

  @NonNull
  public final ImageView hangUp;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final PercentFrameLayout pipVideoView;

  @NonNull
  public final TextView status;

  /**
   * Unlike the other fields this is a nested binding around the included toast view, so its views
   * are reached through this field and then that binding's own fields.
   */
  @NonNull
  public final ConnectionToastBinding toast;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found. The parameter order matches the call at the end of bind and must stay in step with it.
   */
  private ActivityCallBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView btnCamSwitch, @NonNull ImageView btnMic,
      @NonNull ImageView btnSpeakerPhone, @NonNull ImageView btnVideo,
      @NonNull LinearLayout controlsLayout, @NonNull PercentFrameLayout fullscreenVideoView,
      @NonNull ImageView hangUp, @NonNull ImageView imageView22, @NonNull TextView name,
      @NonNull ImageView photo, @NonNull PercentFrameLayout pipVideoView,
      @NonNull TextView status, @NonNull ConnectionToastBinding toast,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCamSwitch = btnCamSwitch;
    this.btnMic = btnMic;
    this.btnSpeakerPhone = btnSpeakerPhone;
    this.btnVideo = btnVideo;
    this.controlsLayout = controlsLayout;
    this.fullscreenVideoView = fullscreenVideoView;
    this.hangUp = hangUp;
    this.imageView22 = imageView22;
    this.name = name;
    this.photo = photo;
    this.pipVideoView = pipVideoView;
    this.status = status;
    this.toast = toast;
    this.topLayout = topLayout;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without parent layout params and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards lets bind run on the same
    // root view whether or not a parent was given.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that misses breaks out before any instance is built, so no binding ever holds a
    // null view. For example, a layout without btnMic stops after btnCamSwitch, and the thirteen
    // later lookups never run.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnCamSwitch;
      ImageView btnCamSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnCamSwitch == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageView btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btnSpeakerPhone;
      ImageView btnSpeakerPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeakerPhone == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      ImageView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.fullscreenVideoView;
      PercentFrameLayout fullscreenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVideoView == null) {
        break missingId;
      }

      id = R.id.hangUp;
      ImageView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.pipVideoView;
      PercentFrameLayout pipVideoView = ViewBindings.findChildViewById(rootView, id);
      if (pipVideoView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The toast is checked and wrapped in the middle of the sequence, so a missing topLayout or
      // userLayout is reported only after ConnectionToastBinding.bind has run.
      id = R.id.toast;
      View toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }
      ConnectionToastBinding binding_toast = ConnectionToastBinding.bind(toast);

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Reaching here means all sixteen lookups succeeded. The cast assumes activity_call has a
      // FrameLayout as its top element.
      return new ActivityCallBinding((FrameLayout) rootView, bottomLayout, btnCamSwitch, btnMic,
          btnSpeakerPhone, btnVideo, controlsLayout, fullscreenVideoView, hangUp, imageView22, name,
          photo, pipVideoView, status, binding_toast, topLayout, userLayout);
    }
    // Reached only through a break. The NullPointerException carries the full resource name, such
    // as com.dorrira.mychat:id/userLayout, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
