/*
 * Binds the row_item_blocked_content layout, whose root is a CardView, to its single required text
 * child: inflate creates the tree and bind looks up the child by ID, throwing when it is absent,
 * before the private constructor stores both views.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class RowItemBlockedContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView text;

  /**
   * Private; bind is the only caller and passes a text view already checked as non-null.
   */
  private RowItemBlockedContentBinding(@NonNull CardView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBlockedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBlockedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the CardView root
    // is returned either way.
    View root = inflater.inflate(R.layout.row_item_blocked_content, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBlockedContentBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way out by break is a missing text view, so id is then R.id.text.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a CardView; any other class throws ClassCastException here rather than
      // the missing-view error.
      return new RowItemBlockedContentBinding((CardView) rootView, text);
    }
    // Turns the missing ID into its resource name, ending in ":id/text", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
