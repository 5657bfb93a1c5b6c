/*
 * Builds a typed holder for an edit-profile screen whose root is a NestedScrollView containing
 * five included pages and a changePassword TextView. inflate creates the tree from
 * R.layout.edit_profile_activity and hands its root to bind. bind finds each required child by id,
 * wraps each page in that page's own binding class, and constructs the holder only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the missing resource, so a
 * caller gets a fully populated instance or none.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class EditProfileActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The pages are nested bindings: bA comes from PageUserProfileAdditionalBinding.bind, so the
   * included view with id bA must itself be a NestedScrollView holding that page's five inputs.
   */
  @NonNull
  public final PageUserProfileAdditionalBinding bA;

  @NonNull
  public final PageUserProfileInterestsBinding bI;

  @NonNull
  public final PageUserProfileMainBinding bM;

  @NonNull
  public final PageUserProfilePersonalBinding bP;

  @NonNull
  public final PageUserProfileWorkBinding bW;

  @NonNull
  public final TextView changePassword;

  private EditProfileActivityBinding(@NonNull NestedScrollView rootView, @NonNull PageUserProfileAdditionalBinding bA, @NonNull PageUserProfileInterestsBinding bI, @NonNull PageUserProfileMainBinding bM, @NonNull PageUserProfilePersonalBinding bP, @NonNull PageUserProfileWorkBinding bW, @NonNull TextView changePassword) {
    this.rootView = rootView;
    this.bA = bA;
    this.bI = bI;
    this.bM = bM;
    this.bP = bP;
    this.bW = bW;
    this.changePassword = changePassword;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which is what bind needs;
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.edit_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first absent id in the order
    // bA, bI, bM, bP, bW, changePassword. A view missing inside a page throws from that page's
    // bind before the later ids here are checked.
    missingId: {
      id = R.id.bA;
      View bA = ViewBindings.findChildViewById(rootView, id);
      if (bA == null) {
        break missingId;
      }
      PageUserProfileAdditionalBinding binding_bA = PageUserProfileAdditionalBinding.bind(bA);

      id = R.id.bI;
      View bI = ViewBindings.findChildViewById(rootView, id);
      if (bI == null) {
        break missingId;
      }
      PageUserProfileInterestsBinding binding_bI = PageUserProfileInterestsBinding.bind(bI);

      id = R.id.bM;
      View bM = ViewBindings.findChildViewById(rootView, id);
      if (bM == null) {
        break missingId;
      }
      PageUserProfileMainBinding binding_bM = PageUserProfileMainBinding.bind(bM);

      id = R.id.bP;
      View bP = ViewBindings.findChildViewById(rootView, id);
      if (bP == null) {
        break missingId;
      }
      PageUserProfilePersonalBinding binding_bP = PageUserProfilePersonalBinding.bind(bP);

      id = R.id.bW;
      View bW = ViewBindings.findChildViewById(rootView, id);
      if (bW == null) {
        break missingId;
      }
      PageUserProfileWorkBinding binding_bW = PageUserProfileWorkBinding.bind(bW);

      id = R.id.changePassword;
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      // The root cast is reached only after all six children exist; a root of any other class
      // fails here with ClassCastException.
      return new EditProfileActivityBinding((NestedScrollView) rootView, binding_bA, binding_bI, binding_bM, binding_bP, binding_bW, changePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
