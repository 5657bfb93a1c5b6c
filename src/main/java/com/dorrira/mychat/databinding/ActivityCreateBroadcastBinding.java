/*
 * Binds the activity_create_broadcast layout, a FrameLayout holding a ViewPager and the included
 * toast. inflate builds the tree from R.layout.activity_create_broadcast and bind finds pager and
 * then toast by id. It returns a binding with both, or throws for the first one that is absent.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorrira.mychat.R;

public final class ActivityCreateBroadcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager pager;

  /**
   * Wraps the toast view found in bind; the raw view itself is not kept as a field.
   */
  @NonNull
  public final ConnectionToastBinding toast;

  private ActivityCreateBroadcastBinding(@NonNull FrameLayout rootView, @NonNull ViewPager pager,
      @NonNull ConnectionToastBinding toast) {
    this.rootView = rootView;
    this.pager = pager;
    this.toast = toast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_create_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBroadcastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If pager is missing, the break happens before toast is looked up, so the message names
      // pager even when both are absent.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toast;
      View toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }
      ConnectionToastBinding binding_toast = ConnectionToastBinding.bind(toast);

      return new ActivityCreateBroadcastBinding((FrameLayout) rootView, pager, binding_toast);
    }
    // The message reads like "Missing required view with ID: com.dorrira.mychat:id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
