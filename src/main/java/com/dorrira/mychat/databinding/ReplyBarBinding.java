/*
 * Keeps typed references to the six children of the reply_bar layout under a CardView root, found
 * once when the binding is created. Both inflate overloads end in bind. bind resolves each child
 * by id and throws a NullPointerException naming the first absent one, so an existing binding has
 * every field set.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class ReplyBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dt;

  @NonNull
  public final ImageView glyph;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView replyContent;

  private ReplyBarBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull TextView dt, @NonNull ImageView glyph, @NonNull TextView name,
      @NonNull ImageView preview, @NonNull TextView replyContent) {
    this.rootView = rootView;
    this.close = close;
    this.dt = dt;
    this.glyph = glyph;
    this.name = name;
    this.preview = preview;
    this.replyContent = replyContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The root is sized with the parent's layout params but
    // added by the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.reply_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in the order close, dt, glyph, name, preview, replyContent, and id is updated
      // before each one. If glyph and preview are both absent, the thrown message names glyph.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dt;
      TextView dt = ViewBindings.findChildViewById(rootView, id);
      if (dt == null) {
        break missingId;
      }

      id = R.id.glyph;
      ImageView glyph = ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.replyContent;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      // The CardView cast happens only after every child was found, so a mismatched root surfaces
      // as ClassCastException, not as the missing-view message.
      return new ReplyBarBinding((CardView) rootView, close, dt, glyph, name, preview, replyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
