/*
 * Gives typed access to the views of the barcode_scanner_view layout. Both inflate overloads end
 * in bind, which looks up ten child views by ID and hands them, with the root, to the private
 * constructor. A binding therefore exists only when all ten views were found. The references are
 * final and set once, and the class keeps no other state. If a view is absent, the caller gets a
 * NullPointerException that names its ID instead of a binding.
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

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class BarcodeScannerViewBinding implements ViewBinding {
  /**
   * Private so that callers reach it through getRoot(), which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final CardView content;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView format;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final FrameLayout resultLayout;

  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView33;

  private BarcodeScannerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull CardView content, @NonNull TextView data, @NonNull TextView format,
      @NonNull ImageView imageView10, @NonNull FrameLayout resultLayout,
      @NonNull ZXingScannerView scannerView, @NonNull ImageView send, @NonNull TextView textView29,
      @NonNull TextView textView33) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.data = data;
    this.format = format;
    this.imageView10 = imageView10;
    this.resultLayout = resultLayout;
    this.scannerView = scannerView;
    this.send = send;
    this.textView29 = textView29;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params, and
    // attaching happens in the next step. Setting attachToParent to true with a null parent makes
    // parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.barcode_scanner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScannerViewBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and reports its ID.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if cancel is found but
    // content is not, id holds R.id.content when the block is left.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.format;
      TextView format = ViewBindings.findChildViewById(rootView, id);
      if (format == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      FrameLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new BarcodeScannerViewBinding((LinearLayout) rootView, cancel, content, data, format,
          imageView10, resultLayout, scannerView, send, textView29, textView33);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
