/*
 * Binds the activity_call_decision screen: a FrameLayout root with a photo, a name, a call type
 * label and an included callButtons layout. inflate creates the tree and bind resolves four ids.
 * It wraps the callButtons view in its own binding before checking the three plain views.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

/**
 * Binding for activity_call_decision. Unlike ActivityCallBinding it has no toast, and
 * callButtons wraps an included layout rather than a plain view.
 */
public final class ActivityCallDecisionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding built by CallActivityAnswerButtonsBinding.bind from the view found under
   * R.id.callButtons.
   */
  @NonNull
  public final CallActivityAnswerButtonsBinding callButtons;

  @NonNull
  public final TextView callTypeText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  private ActivityCallDecisionBinding(@NonNull FrameLayout rootView,
      @NonNull CallActivityAnswerButtonsBinding callButtons, @NonNull TextView callTypeText,
      @NonNull TextView name, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.callButtons = callButtons;
    this.callTypeText = callTypeText;
    this.name = name;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_decision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallDecisionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // callButtons is looked up as a plain View because only its wrapper is stored. The wrapper
      // is built before the other lookups, so anything it throws comes before a missing
      // callTypeText, name or photo is reported.
      id = R.id.callButtons;
      View callButtons = ViewBindings.findChildViewById(rootView, id);
      if (callButtons == null) {
        break missingId;
      }
      CallActivityAnswerButtonsBinding binding_callButtons = CallActivityAnswerButtonsBinding.bind(callButtons);

      id = R.id.callTypeText;
      TextView callTypeText = ViewBindings.findChildViewById(rootView, id);
      if (callTypeText == null) {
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

      // The constructor arguments follow field order, with the wrapper rather than the raw
      // callButtons view in second position.
      return new ActivityCallDecisionBinding((FrameLayout) rootView, binding_callButtons, callTypeText,
          name, photo);
    }
    // Only a failed lookup in this method leads here, and id holds that lookup's resource id, e.g.
    // R.id.photo when only the photo is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
