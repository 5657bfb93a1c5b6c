/*
 * Builds the binding for the fragment_create_broadast_upload_files layout, a LinearLayout root
 * holding back and next controls, a files RecyclerView, an upload FrameLayout, several images and
 * texts, and two included layouts. bind checks eleven child IDs in a fixed order and throws for
 * the first missing one. The two included views are wrapped in ConnectionToastBinding and
 * ToastFileUploadingBinding as they are found, and those nested bindings, not the raw views, go to
 * the constructor with everything else. inflate only builds the tree before calling bind.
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

public final class FragmentCreateBroadastUploadFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final RecyclerView recyclerFiles;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  /**
   * Nested binding for the included layout with ID toast, built in bind from the view found under
   * that ID.
   */
  @NonNull
  public final ConnectionToastBinding toast;

  @NonNull
  public final ToastFileUploadingBinding toastUploading;

  @NonNull
  public final FrameLayout upload;

  private FragmentCreateBroadastUploadFilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout back, @NonNull ImageView imageView2, @NonNull LinearLayout next,
      @NonNull ImageView nextImage, @NonNull TextView nextText,
      @NonNull RecyclerView recyclerFiles, @NonNull TextView textView46,
      @NonNull TextView textView47, @NonNull ConnectionToastBinding toast,
      @NonNull ToastFileUploadingBinding toastUploading, @NonNull FrameLayout upload) {
    this.rootView = rootView;
    this.back = back;
    this.imageView2 = imageView2;
    this.next = next;
    this.nextImage = nextImage;
    this.nextText = nextText;
    this.recyclerFiles = recyclerFiles;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.toast = toast;
    this.toastUploading = toastUploading;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBroadastUploadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBroadastUploadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself; if it were true the return value would
    // be parent instead, not this layout's root.
    View root = inflater.inflate(R.layout.fragment_create_broadast_upload_files, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, else this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBroadastUploadFilesBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id set to the ID that came up empty,
    // skipping the return below.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.nextText;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.recyclerFiles;
      RecyclerView recyclerFiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFiles == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.toast;
      // The included layout is fetched as a plain View because bind only needs it as the root
      // passed to ConnectionToastBinding.bind on the next step.
      View toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }
      // This nested bind runs before toastUploading and upload are looked up, so anything it
      // throws comes out ahead of a missing-view error for those later IDs.
      ConnectionToastBinding binding_toast = ConnectionToastBinding.bind(toast);

      id = R.id.toastUploading;
      View toastUploading = ViewBindings.findChildViewById(rootView, id);
      if (toastUploading == null) {
        break missingId;
      }
      ToastFileUploadingBinding binding_toastUploading = ToastFileUploadingBinding.bind(toastUploading);

      id = R.id.upload;
      FrameLayout upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new FragmentCreateBroadastUploadFilesBinding((LinearLayout) rootView, back, imageView2,
          next, nextImage, nextText, recyclerFiles, textView46, textView47, binding_toast,
          binding_toastUploading, upload);
    }
    // Example: if recyclerFiles is absent, id is R.id.recyclerFiles here and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
