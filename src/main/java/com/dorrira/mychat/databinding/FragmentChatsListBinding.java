/*
 * Binds the fragment_chats_list layout, a FrameLayout root holding a chats RecyclerView, an
 * emptyList group, an ImageView and the storeHistoryView group with its text. Both inflate
 * overloads end in bind. bind looks up the five children by id in a fixed order and throws on the
 * first one missing. Every field of a returned binding is therefore set, and getRoot gives the
 * FrameLayout to use as the fragment's view.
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

public final class FragmentChatsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chats;

  @NonNull
  public final LinearLayout emptyList;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final LinearLayout storeHistoryView;

  @NonNull
  public final TextView storeHistoryViewText;

  /**
   * The constructor is private and only called by bind once all five lookups have succeeded.
   */
  private FragmentChatsListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView chats,
      @NonNull LinearLayout emptyList, @NonNull ImageView imageView54,
      @NonNull LinearLayout storeHistoryView, @NonNull TextView storeHistoryViewText) {
    this.rootView = rootView;
    this.chats = chats;
    this.emptyList = emptyList;
    this.imageView54 = imageView54;
    this.storeHistoryView = storeHistoryView;
    this.storeHistoryViewText = storeHistoryViewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root that bind
    // expects. Attaching happens by hand just below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chats_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw can read which lookup failed.
    int id;
    // The order is chats, emptyList, imageView54, storeHistoryView, storeHistoryViewText. For
    // example, if chats exists but emptyList does not, id holds R.id.emptyList at the break, the
    // message names it, and the last three views are never checked.
    missingId: {
      id = R.id.chats;
      RecyclerView chats = ViewBindings.findChildViewById(rootView, id);
      if (chats == null) {
        break missingId;
      }

      id = R.id.emptyList;
      LinearLayout emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.imageView54;
      ImageView imageView54 = ViewBindings.findChildViewById(rootView, id);
      if (imageView54 == null) {
        break missingId;
      }

      id = R.id.storeHistoryView;
      LinearLayout storeHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (storeHistoryView == null) {
        break missingId;
      }

      id = R.id.storeHistoryViewText;
      TextView storeHistoryViewText = ViewBindings.findChildViewById(rootView, id);
      if (storeHistoryViewText == null) {
        break missingId;
      }

      // Reached only once all five views were found. The root must be a FrameLayout, or this cast
      // throws a ClassCastException.
      return new FragmentChatsListBinding((FrameLayout) rootView, chats, emptyList, imageView54,
          storeHistoryView, storeHistoryViewText);
    }
    // The numeric id of the missing view is turned into its resource name, so the thrown message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
