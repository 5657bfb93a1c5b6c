/*
 * Binds the activity_choose_server layout, which holds two CardViews, two LinearLayouts, two
 * ImageViews and a TextView. inflate builds the tree and bind fills the fields. Unlike the other
 * bindings here, the root itself is also exposed as the public field background, so it needs no
 * lookup. Lookups run in id order, and the first missing one aborts with a NullPointerException
 * naming it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class ActivityChooseServerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind sets both from the root passed in, so background and getRoot
   * always refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final CardView devCard;

  @NonNull
  public final LinearLayout devServer;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final CardView ownCard;

  @NonNull
  public final LinearLayout ownServer;

  @NonNull
  public final TextView textView38;

  private ActivityChooseServerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout background, @NonNull CardView devCard, @NonNull LinearLayout devServer,
      @NonNull ImageView imageView11, @NonNull ImageView imageView4, @NonNull CardView ownCard,
      @NonNull LinearLayout ownServer, @NonNull TextView textView38) {
    this.rootView = rootView;
    this.background = background;
    this.devCard = devCard;
    this.devServer = devServer;
    this.imageView11 = imageView11;
    this.imageView4 = imageView4;
    this.ownCard = ownCard;
    this.ownServer = ownServer;
    this.textView38 = textView38;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseServerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken straight from the root by cast rather than searched for, since findChildViewById
      // looks only among the root's descendants. This step cannot reach the break.
      FrameLayout background = (FrameLayout) rootView;

      // The order is devCard and devServer, then the image views, then ownCard and ownServer. It
      // follows the id names and decides which id the error reports when several are absent.
      id = R.id.devCard;
      CardView devCard = ViewBindings.findChildViewById(rootView, id);
      if (devCard == null) {
        break missingId;
      }

      id = R.id.devServer;
      LinearLayout devServer = ViewBindings.findChildViewById(rootView, id);
      if (devServer == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ownCard;
      CardView ownCard = ViewBindings.findChildViewById(rootView, id);
      if (ownCard == null) {
        break missingId;
      }

      id = R.id.ownServer;
      LinearLayout ownServer = ViewBindings.findChildViewById(rootView, id);
      if (ownServer == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      // rootView is passed twice, once for rootView and once for background. Any cast failure
      // would already have happened at the background line above.
      return new ActivityChooseServerBinding((FrameLayout) rootView, background, devCard, devServer,
          imageView11, imageView4, ownCard, ownServer, textView38);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
