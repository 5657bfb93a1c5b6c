/*
 * Binds media_item_contact, a LinearLayout row, to two TextViews and a RoundedImageView from the
 * app's own custom view package. inflate inflates the layout detached and optionally adds it to
 * parent. bind then looks up name, phones and photo in that order and builds the instance only if
 * all three are found.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;
import com.dorrira.mychat.ui.custom.roundedImageView.RoundedImageView;

public final class MediaItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phones;

  @NonNull
  public final RoundedImageView photo;

  private MediaItemContactBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView phones, @NonNull RoundedImageView photo) {
    this.rootView = rootView;
    this.name = name;
    this.phones = phones;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_item_contact, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported below.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phones;
      TextView phones = ViewBindings.findChildViewById(rootView, id);
      if (phones == null) {
        break missingId;
      }

      id = R.id.photo;
      // photo has to be declared as RoundedImageView or a subclass. A plain ImageView under
      // R.id.photo throws ClassCastException here even though the id is present.
      RoundedImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast needs a LinearLayout root.
      return new MediaItemContactBinding((LinearLayout) rootView, name, phones, photo);
    }
    // If phones is missing, the message ends in "com.dorrira.mychat:id/phones". Only the first
    // absent id in the order name, phones, photo is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
