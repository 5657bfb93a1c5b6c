/*
 * Binds media_item_barcode, rooted at a LinearLayout, to two ImageViews and one TextView, looked
 * up in the order barcode, info, text. inflate(inflater) takes the no-parent path. The
 * three-argument form inflates detached and adds the root to parent only when attachToParent is
 * true. Both forms finish in bind, which builds the instance only if all three views exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class MediaItemBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView text;

  private MediaItemBarcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView barcode,
      @NonNull ImageView info, @NonNull TextView text) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.info = info;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_item_barcode, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemBarcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported below.
    int id;
    missingId: {
      // The order matters only for errors. If both barcode and text are missing, only barcode is
      // named.
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Narrows the root to LinearLayout. An item layout rooted at any other class throws
      // ClassCastException at this line.
      return new MediaItemBarcodeBinding((LinearLayout) rootView, barcode, info, text);
    }
    // A missing info is reported as "Missing required view with ID: com.dorrira.mychat:id/info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
