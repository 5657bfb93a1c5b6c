/*
 * Gives typed access to the views of the activity_bbs layout. inflate builds the view tree from
 * R.layout.activity_bbs and hands its root to bind, which finds the list, the spinner and the
 * toast child by id and stores them in final fields. The instance holds no other state, and
 * getRoot returns the LinearLayout at the top of the tree. A layout that lacks any of the three
 * ids makes bind throw rather than return a partly filled binding.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class ActivityBbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bbsList;

  @NonNull
  public final Spinner spinner;

  /**
   * Wraps the included view with id toast in its own binding, so callers reach its children
   * through this field rather than through a raw View.
   */
  @NonNull
  public final ConnectionToastBinding toast;

  private ActivityBbsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bbsList,
      @NonNull Spinner spinner, @NonNull ConnectionToastBinding toast) {
    this.rootView = rootView;
    this.bbsList = bbsList;
    this.spinner = spinner;
    this.toast = toast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. parent only supplies layout
    // params, and the addView below does the attaching, so a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bbsList;
      RecyclerView bbsList = ViewBindings.findChildViewById(rootView, id);
      if (bbsList == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toast;
      View toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }
      ConnectionToastBinding binding_toast = ConnectionToastBinding.bind(toast);

      return new ActivityBbsBinding((LinearLayout) rootView, bbsList, spinner, binding_toast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
