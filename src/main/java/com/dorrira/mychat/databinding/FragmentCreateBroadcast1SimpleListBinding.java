/*
 * Builds the binding for the fragment_create_broadcast_1_simple_list layout: a LinearLayout root
 * with a SearchView, a users RecyclerView, a container FrameLayout and a horizontal scroll of
 * clear, invert and selectAll buttons. inflate produces the tree, and bind resolves seven child
 * IDs in order. bind fails on the first ID it cannot find and otherwise hands every view to the
 * private constructor.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class FragmentCreateBroadcast1SimpleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView buttonsContainer;

  @NonNull
  public final Button clear;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button invert;

  @NonNull
  public final SearchView search;

  @NonNull
  public final Button selectAll;

  @NonNull
  public final RecyclerView users;

  private FragmentCreateBroadcast1SimpleListBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView buttonsContainer, @NonNull Button clear,
      @NonNull FrameLayout container, @NonNull Button invert, @NonNull SearchView search,
      @NonNull Button selectAll, @NonNull RecyclerView users) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.clear = clear;
    this.container = container;
    this.invert = invert;
    this.search = search;
    this.selectAll = selectAll;
    this.users = users;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBroadcast1SimpleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving it to the caller to place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBroadcast1SimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root rather than parent, which is what
    // bind must cast.
    View root = inflater.inflate(R.layout.fragment_create_broadcast_1_simple_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBroadcast1SimpleListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, jumping past the return with id still set to the ID
    // that failed.
    missingId: {
      id = R.id.buttonsContainer;
      HorizontalScrollView buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.clear;
      // Each lookup searches rootView's tree on its own, independent of the buttonsContainer found
      // just before.
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.invert;
      Button invert = ViewBindings.findChildViewById(rootView, id);
      if (invert == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.selectAll;
      Button selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        // Example: if clear, container, invert and search exist but selectAll does not, the break
        // here leaves id as R.id.selectAll and users is never looked up.
        break missingId;
      }

      id = R.id.users;
      RecyclerView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCreateBroadcast1SimpleListBinding((LinearLayout) rootView,
          buttonsContainer, clear, container, invert, search, selectAll, users);
    }
    // Builds the message from the resource name of the failed ID, such as one ending in
    // id/selectAll in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
