/*
 * View binding for the activity_user_profile layout. It holds the CoordinatorLayout root plus
 * twelve children, among them the app bar, toolbar, tabs, view pager, profile image, and the block
 * and report rows. inflate inflates the layout detached, adds it to the parent only when asked,
 * and hands it to bind. bind checks the ids in a fixed order, from block to tint, and returns a
 * binding only when every view exists; otherwise the first id found missing is reported in a
 * NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.dorrira.mychat.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout block;

  @NonNull
  public final TextView blockText;

  @NonNull
  public final AppBarLayout materialupAppbar;

  @NonNull
  public final ImageView materialupProfileImage;

  @NonNull
  public final TabLayout materialupTabs;

  @NonNull
  public final Toolbar materialupToolbar;

  @NonNull
  public final ImageView materialupUpdatePhoto;

  @NonNull
  public final ViewPager materialupViewpager;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout report;

  @NonNull
  public final TextView state;

  @NonNull
  public final FrameLayout tint;

  /**
   * The constructor takes views that bind has already checked for null; because it is private, no
   * binding can exist with a missing view.
   */
  private ActivityUserProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout block, @NonNull TextView blockText, @NonNull AppBarLayout materialupAppbar, @NonNull ImageView materialupProfileImage, @NonNull TabLayout materialupTabs, @NonNull Toolbar materialupToolbar, @NonNull ImageView materialupUpdatePhoto, @NonNull ViewPager materialupViewpager, @NonNull TextView name, @NonNull LinearLayout report, @NonNull TextView state, @NonNull FrameLayout tint) {
    this.rootView = rootView;
    this.block = block;
    this.blockText = blockText;
    this.materialupAppbar = materialupAppbar;
    this.materialupProfileImage = materialupProfileImage;
    this.materialupTabs = materialupTabs;
    this.materialupToolbar = materialupToolbar;
    this.materialupUpdatePhoto = materialupUpdatePhoto;
    this.materialupViewpager = materialupViewpager;
    this.name = name;
    this.report = report;
    this.state = state;
    this.tint = tint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. When attachToParent is true, the
    // code adds that root to parent itself, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the view that was not found.
    int id;
    // Any break leaves this labeled block and skips the constructor call; the block only finishes
    // normally through its return.
    missingId: {
      id = R.id.block;
      // findChildViewById searches the descendants of rootView for the id; a null result means no
      // such view exists there.
      LinearLayout block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.blockText;
      TextView blockText = ViewBindings.findChildViewById(rootView, id);
      if (blockText == null) {
        break missingId;
      }

      id = R.id.materialup_appbar;
      AppBarLayout materialupAppbar = ViewBindings.findChildViewById(rootView, id);
      if (materialupAppbar == null) {
        break missingId;
      }

      id = R.id.materialup_profile_image;
      ImageView materialupProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (materialupProfileImage == null) {
        break missingId;
      }

      id = R.id.materialup_tabs;
      TabLayout materialupTabs = ViewBindings.findChildViewById(rootView, id);
      if (materialupTabs == null) {
        break missingId;
      }

      id = R.id.materialup_toolbar;
      // The field is the androidx.appcompat Toolbar, so the layout's view with this id must be
      // that class; a different class fails with ClassCastException on this assignment.
      Toolbar materialupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialupToolbar == null) {
        break missingId;
      }

      id = R.id.materialup_update_photo;
      ImageView materialupUpdatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (materialupUpdatePhoto == null) {
        break missingId;
      }

      id = R.id.materialup_viewpager;
      ViewPager materialupViewpager = ViewBindings.findChildViewById(rootView, id);
      if (materialupViewpager == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.report;
      LinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tint;
      FrameLayout tint = ViewBindings.findChildViewById(rootView, id);
      if (tint == null) {
        break missingId;
      }

      // Casting rootView to CoordinatorLayout assumes the layout's root is one; any other root
      // type fails with ClassCastException.
      return new ActivityUserProfileBinding((CoordinatorLayout) rootView, block, blockText, materialupAppbar, materialupProfileImage, materialupTabs, materialupToolbar, materialupUpdatePhoto, materialupViewpager, name, report, state, tint);
    }
    // Resolves the failing id to its resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
