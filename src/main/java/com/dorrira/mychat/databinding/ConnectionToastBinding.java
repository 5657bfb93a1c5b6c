/*
 * Gives typed access to the views of the connection_toast layout, whose root is a FrameLayout.
 * inflate ends in bind, which finds three child views by ID and builds the binding only when all
 * are present. Unlike the other fields, root is not looked up: it is the root view itself.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class ConnectionToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView clock;

  /**
   * The same object as rootView and getRoot(), not a child view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView status;

  private ConnectionToastBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull ImageView clock, @NonNull FrameLayout root, @NonNull TextView status) {
    this.rootView = rootView;
    this.card = card;
    this.clock = clock;
    this.root = root;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params, and attaching is done by hand below. That step throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.connection_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionToastBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and reports its ID.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      // Taken by casting rootView instead of a lookup, so it can never be missing and leaves id
      // untouched. A root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ConnectionToastBinding((FrameLayout) rootView, card, clock, root, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
