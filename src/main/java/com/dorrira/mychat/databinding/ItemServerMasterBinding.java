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

/**
 * Binding for R.layout.item_server_master: the root FrameLayout plus sixteen child views, each
 * looked up once in bind() and never null afterwards.
 */
public final class ItemServerMasterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout helloLayout;

  @NonNull
  public final TextView helloMsg;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView ip;

  @NonNull
  public final TextView port;

  @NonNull
  public final TextView relDate;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final ImageView type;

  @NonNull
  public final TextView ver;

  private ItemServerMasterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull CardView card, @NonNull ImageView delete,
      @NonNull ImageView edit, @NonNull LinearLayout helloLayout, @NonNull TextView helloMsg,
      @NonNull ImageView imageView20, @NonNull TextView ip, @NonNull TextView port,
      @NonNull TextView relDate, @NonNull TextView serverName, @NonNull TextView textView30,
      @NonNull TextView textView32, @NonNull TextView textView35, @NonNull ImageView type,
      @NonNull TextView ver) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.card = card;
    this.delete = delete;
    this.edit = edit;
    this.helloLayout = helloLayout;
    this.helloMsg = helloMsg;
    this.imageView20 = imageView20;
    this.ip = ip;
    this.port = port;
    this.relDate = relDate;
    this.serverName = serverName;
    this.textView30 = textView30;
    this.textView32 = textView32;
    this.textView35 = textView35;
    this.type = type;
    this.ver = ver;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into LayoutParams; use the
   * three-argument form when the item goes into a container.
   */
  @NonNull
  public static ItemServerMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Each call inflates a new view tree, so two bindings never share views.
   */
  @NonNull
  public static ItemServerMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams are built for it. Attaching is done by hand below,
    // so the returned root is the item itself and not the parent.
    View root = inflater.inflate(R.layout.item_server_master, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical field order, from aboutLayout to ver, so the NullPointerException
   * names the first missing ID in that order.
   */
  @NonNull
  public static ItemServerMasterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aboutLayout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.helloLayout;
      LinearLayout helloLayout = ViewBindings.findChildViewById(rootView, id);
      if (helloLayout == null) {
        break missingId;
      }

      id = R.id.helloMsg;
      TextView helloMsg = ViewBindings.findChildViewById(rootView, id);
      if (helloMsg == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.port;
      TextView port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      id = R.id.relDate;
      TextView relDate = ViewBindings.findChildViewById(rootView, id);
      if (relDate == null) {
        break missingId;
      }

      id = R.id.serverName;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.ver;
      TextView ver = ViewBindings.findChildViewById(rootView, id);
      if (ver == null) {
        break missingId;
      }

      // The layout root must itself be a FrameLayout. Any other root type fails here with
      // ClassCastException, after all sixteen lookups have succeeded.
      return new ItemServerMasterBinding((FrameLayout) rootView, aboutLayout, card, delete, edit,
          helloLayout, helloMsg, imageView20, ip, port, relDate, serverName, textView30,
          textView32, textView35, type, ver);
    }
    // getResourceName gives the full name, e.g. "com.dorrira.mychat:id/ip" when the ip view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
