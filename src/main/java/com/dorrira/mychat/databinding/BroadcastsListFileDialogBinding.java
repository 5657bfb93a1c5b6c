/*
 * Gives typed access to the views of the broadcasts_list_file_dialog layout, whose root is a
 * CardView. The inflate overloads inflate the layout and hand it to bind. bind finds a Button, a
 * RecyclerView and a TextView by ID and builds the binding only when all three exist. Instances
 * hold final references and no other state.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class BroadcastsListFileDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final RecyclerView files;

  @NonNull
  public final TextView textView43;

  /**
   * Reached only from bind, once all three lookups have succeeded.
   */
  private BroadcastsListFileDialogBinding(@NonNull CardView rootView, @NonNull Button close,
      @NonNull RecyclerView files, @NonNull TextView textView43) {
    this.rootView = rootView;
    this.close = close;
    this.files = files;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastsListFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastsListFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so parent only informs the layout params. The view
    // is added below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.broadcasts_list_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastsListFileDialogBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and reports its ID.
    int id;
    // At the first lookup that returns null, id keeps that view's ID.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.files;
      RecyclerView files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a CardView.
      return new BroadcastsListFileDialogBinding((CardView) rootView, close, files, textView43);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
