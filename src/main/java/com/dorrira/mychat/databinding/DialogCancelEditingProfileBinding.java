/*
 * Gives typed access to the dialog_cancel_editing_profile layout under a CardView root: two
 * Buttons and two TextViews. inflate hands the new view to bind, which finds each child by ID and
 * builds the binding only when all four exist, so its final fields are never null. No other state
 * is kept.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class DialogCancelEditingProfileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView deltaString;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView textView49;

  private DialogCancelEditingProfileBinding(@NonNull CardView rootView, @NonNull Button cancel,
      @NonNull TextView deltaString, @NonNull Button save, @NonNull TextView textView49) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deltaString = deltaString;
    this.save = save;
    this.textView49 = textView49;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelEditingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelEditingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so parent only informs the layout params. The
    // following addView attaches the view and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_cancel_editing_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelEditingProfileBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and reports its ID.
    int id;
    // Checks run cancel, deltaString, save, textView49 in that order. For example, with only save
    // absent, id ends as R.id.save.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.deltaString;
      TextView deltaString = ViewBindings.findChildViewById(rootView, id);
      if (deltaString == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CardView.
      return new DialogCancelEditingProfileBinding((CardView) rootView, cancel, deltaString, save,
          textView49);
    }
    // Converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
