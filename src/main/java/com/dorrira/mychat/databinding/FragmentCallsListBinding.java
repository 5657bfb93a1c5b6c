/*
 * Binds the views of the fragment_calls_list layout, which are a RecyclerView, an ImageView and
 * the storeHistoryView group with its text, rooted in a FrameLayout. inflate and bind work the
 * same way as in the other bindings: inflate without attaching, attach by hand if asked, then look
 * up each child by id. Any missing child makes bind throw, so a returned binding never holds a
 * null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class FragmentCallsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView calls;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final LinearLayout storeHistoryView;

  @NonNull
  public final TextView storeHistoryViewText;

  private FragmentCallsListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView calls,
      @NonNull ImageView imageView54, @NonNull LinearLayout storeHistoryView,
      @NonNull TextView storeHistoryViewText) {
    this.rootView = rootView;
    this.calls = calls;
    this.imageView54 = imageView54;
    this.storeHistoryView = storeHistoryView;
    this.storeHistoryViewText = storeHistoryViewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching is done by hand just below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calls_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallsListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, so when a lookup fails and breaks out, the throw below can
    // name exactly that view.
    int id;
    // The checks run in the order calls, imageView54, storeHistoryView, storeHistoryViewText. If
    // calls and imageView54 exist but storeHistoryView does not, the error names storeHistoryView
    // and storeHistoryViewText is never looked up.
    missingId: {
      id = R.id.calls;
      RecyclerView calls = ViewBindings.findChildViewById(rootView, id);
      if (calls == null) {
        break missingId;
      }

      id = R.id.imageView54;
      ImageView imageView54 = ViewBindings.findChildViewById(rootView, id);
      if (imageView54 == null) {
        break missingId;
      }

      id = R.id.storeHistoryView;
      LinearLayout storeHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (storeHistoryView == null) {
        break missingId;
      }

      id = R.id.storeHistoryViewText;
      TextView storeHistoryViewText = ViewBindings.findChildViewById(rootView, id);
      if (storeHistoryViewText == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The layout root must be a
      // FrameLayout, or this cast throws a ClassCastException.
      return new FragmentCallsListBinding((FrameLayout) rootView, calls, imageView54,
          storeHistoryView, storeHistoryViewText);
    }
    // The failing id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
