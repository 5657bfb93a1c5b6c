/*
 * Wraps the fragment_create_broadcast_1_tree layout in a binding that holds only its LinearLayout
 * root, since bind looks up no child views.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrira.mychat.R;

public final class FragmentCreateBroadcast1TreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentCreateBroadcast1TreeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBroadcast1TreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBroadcast1TreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root instead of parent, which bind casts.
    View root = inflater.inflate(R.layout.fragment_create_broadcast_1_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBroadcast1TreeBinding bind(@NonNull View rootView) {
    // Without child lookups, this null test and the LinearLayout cast below are bind's only
    // checks; a root of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCreateBroadcast1TreeBinding((LinearLayout) rootView);
  }
}
