/*
 * Builds typed references to the views of the activity_broadcasts_list layout. inflate expands
 * R.layout.activity_broadcasts_list without attaching it, adds it to a parent if asked, then calls
 * bind. bind looks up seven children by id in a fixed order. It either returns a fully populated
 * instance or throws, naming the first id it could not find. Fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was built from.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class ActivityBroadcastsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView broadcastsList;

  /**
   * The generic lookup in bind is cast to LinearLayout on assignment. A view of another type with
   * this id therefore fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final LinearLayout createBroadcast;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final ConnectionToastBinding toast;

  private ActivityBroadcastsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView broadcastsList, @NonNull LinearLayout createBroadcast,
      @NonNull ImageView imageView25, @NonNull ImageView imageView28, @NonNull TextView textView39,
      @NonNull TextView textView40, @NonNull ConnectionToastBinding toast) {
    this.rootView = rootView;
    this.broadcastsList = broadcastsList;
    this.createBroadcast = createBroadcast;
    this.imageView25 = imageView25;
    this.imageView28 = imageView28;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.toast = toast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadcastsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcastsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for layout params here. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_broadcasts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcastsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id. When a lookup returns null and the break leaves the
    // block, id still holds the one that failed: with broadcastsList present and createBroadcast
    // absent, the message names createBroadcast.
    missingId: {
      id = R.id.broadcastsList;
      RecyclerView broadcastsList = ViewBindings.findChildViewById(rootView, id);
      if (broadcastsList == null) {
        break missingId;
      }

      id = R.id.createBroadcast;
      LinearLayout createBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (createBroadcast == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.toast;
      View toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }
      ConnectionToastBinding binding_toast = ConnectionToastBinding.bind(toast);

      // The root is cast to LinearLayout without a check, so a layout whose top element is another
      // type throws ClassCastException here.
      return new ActivityBroadcastsListBinding((LinearLayout) rootView, broadcastsList,
          createBroadcast, imageView25, imageView28, textView39, textView40, binding_toast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
