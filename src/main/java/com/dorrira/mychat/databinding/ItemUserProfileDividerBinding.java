package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrira.mychat.R;

/**
 * Binding for R.layout.item_user_profile_divider, which exposes no child views. Only the root is
 * kept, typed as plain View so any root element is accepted.
 */
public final class ItemUserProfileDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemUserProfileDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_profile_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileDividerBinding bind(@NonNull View rootView) {
    // This is the only check bind() makes, so a null root never gets wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUserProfileDividerBinding(rootView);
  }
}
