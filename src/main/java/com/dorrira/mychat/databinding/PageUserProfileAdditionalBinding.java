/*
 * Binds a NestedScrollView page of profile inputs, made of four EditText fields and one CheckBox,
 * to typed fields. It can be inflated on its own, and EditProfileActivityBinding also calls bind
 * with an included view. bind returns an instance holding all five views or throws a
 * NullPointerException naming the first missing id.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class PageUserProfileAdditionalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText additional;

  @NonNull
  public final EditText autoresponder;

  @NonNull
  public final CheckBox checkState;

  @NonNull
  public final EditText condition;

  @NonNull
  public final EditText helloMessage;

  private PageUserProfileAdditionalBinding(@NonNull NestedScrollView rootView, @NonNull EditText additional, @NonNull EditText autoresponder, @NonNull CheckBox checkState, @NonNull EditText condition, @NonNull EditText helloMessage) {
    this.rootView = rootView;
    this.additional = additional;
    this.autoresponder = autoresponder;
    this.checkState = checkState;
    this.condition = condition;
    this.helloMessage = helloMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageUserProfileAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageUserProfileAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the page root itself, which bind expects; parent
    // only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.page_user_profile_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageUserProfileAdditionalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from additional to helloMessage, and id is updated before each search, so the
    // exception names the earliest absent view. For example, with both checkState and condition
    // missing, id is R.id.checkState at the break and that name is reported.
    missingId: {
      id = R.id.additional;
      EditText additional = ViewBindings.findChildViewById(rootView, id);
      if (additional == null) {
        break missingId;
      }

      id = R.id.autoresponder;
      EditText autoresponder = ViewBindings.findChildViewById(rootView, id);
      if (autoresponder == null) {
        break missingId;
      }

      id = R.id.checkState;
      CheckBox checkState = ViewBindings.findChildViewById(rootView, id);
      if (checkState == null) {
        break missingId;
      }

      id = R.id.condition;
      EditText condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.helloMessage;
      EditText helloMessage = ViewBindings.findChildViewById(rootView, id);
      if (helloMessage == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView; this cast runs only after all five children were
      // found, and a different root class throws ClassCastException here.
      return new PageUserProfileAdditionalBinding((NestedScrollView) rootView, additional, autoresponder, checkState, condition, helloMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
