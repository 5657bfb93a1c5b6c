/*
 * Binds the activity_broadcasts_pop_up layout, whose root is a FrameLayout holding a RecyclerView,
 * a TextView and the included toast. inflate produces the tree, and bind resolves the three ids in
 * order, stopping at the first one that is absent. Callers then read the public fields for as long
 * as the inflated views are in use.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class ActivityBroadcastsPopUpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as FrameLayout, the type bind
   * casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView broadcasts;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ConnectionToastBinding toast;

  private ActivityBroadcastsPopUpBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView broadcasts, @NonNull TextView counter,
      @NonNull ConnectionToastBinding toast) {
    this.rootView = rootView;
    this.broadcasts = broadcasts;
    this.counter = counter;
    this.toast = toast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadcastsPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcastsPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_broadcasts_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcastsPopUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the lines after the
    // block only when a required view is absent.
    missingId: {
      id = R.id.broadcasts;
      RecyclerView broadcasts = ViewBindings.findChildViewById(rootView, id);
      if (broadcasts == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.toast;
      View toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }
      // The toast view reaches the nested binding only after the null check, so
      // ConnectionToastBinding.bind never receives null from here.
      ConnectionToastBinding binding_toast = ConnectionToastBinding.bind(toast);

      return new ActivityBroadcastsPopUpBinding((FrameLayout) rootView, broadcasts, counter,
          binding_toast);
    }
    // getResourceName turns the failing id into its full name for the message, in the
    // package:type/entry form, e.g. com.dorrira.mychat:id/counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
