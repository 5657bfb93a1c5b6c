/*
 * Binds the fragment_channels_list layout, a FrameLayout root holding a channels RecyclerView, an
 * ImageView and the storeHistoryView group with its text. Four children are checked by id. The
 * extra parent field is not looked up; it is the root itself. As in the other bindings, inflate
 * inflates without attaching, attaches by hand if asked, then calls bind, which throws on the
 * first missing child.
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

public final class FragmentChannelsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView channels;

  @NonNull
  public final ImageView imageView54;

  /**
   * parent refers to the same object that getRoot returns, so the two can be used interchangeably.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final LinearLayout storeHistoryView;

  @NonNull
  public final TextView storeHistoryViewText;

  private FragmentChannelsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView channels, @NonNull ImageView imageView54, @NonNull FrameLayout parent,
      @NonNull LinearLayout storeHistoryView, @NonNull TextView storeHistoryViewText) {
    this.rootView = rootView;
    this.channels = channels;
    this.imageView54 = imageView54;
    this.parent = parent;
    this.storeHistoryView = storeHistoryView;
    this.storeHistoryViewText = storeHistoryViewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; the attach below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_channels_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelsListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break the throw can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.channels;
      RecyclerView channels = ViewBindings.findChildViewById(rootView, id);
      if (channels == null) {
        break missingId;
      }

      id = R.id.imageView54;
      ImageView imageView54 = ViewBindings.findChildViewById(rootView, id);
      if (imageView54 == null) {
        break missingId;
      }

      // The "parent" view is the root layout itself
      FrameLayout parent = (FrameLayout) rootView;

      // parent came from a cast rather than a lookup, so it can never trigger the missing-view
      // error. A root that is not a FrameLayout fails earlier, with a ClassCastException at that
      // cast, before storeHistoryView is searched.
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

      // Here rootView is cast a second time and passed both as the private root and as parent, so
      // both fields end up holding the same view.
      return new FragmentChannelsListBinding((FrameLayout) rootView, channels, imageView54, parent,
          storeHistoryView, storeHistoryViewText);
    }
    // The failing id is resolved to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
