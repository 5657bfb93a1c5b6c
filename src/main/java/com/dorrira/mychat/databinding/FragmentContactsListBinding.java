/*
 * Builds the binding for the fragment_contacts_list layout: a FrameLayout root with a RecyclerView
 * of contacts, a floating action button, a switcher and paired private and shared layouts with
 * their texts. inflate creates the tree and passes its root to bind. bind looks up seven child IDs
 * in a fixed order and either throws for the first absent one or hands all of them to the private
 * constructor. The fields are final, so one binding stays tied to one view tree.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrira.mychat.R;

public final class FragmentContactsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contacts;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout privateLayout;

  @NonNull
  public final TextView privateText;

  @NonNull
  public final FrameLayout sharedLayout;

  @NonNull
  public final TextView sharedText;

  @NonNull
  public final FrameLayout switcher;

  private FragmentContactsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contacts, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout privateLayout, @NonNull TextView privateText,
      @NonNull FrameLayout sharedLayout, @NonNull TextView sharedText,
      @NonNull FrameLayout switcher) {
    this.rootView = rootView;
    this.contacts = contacts;
    this.fab = fab;
    this.privateLayout = privateLayout;
    this.privateText = privateText;
    this.sharedLayout = sharedLayout;
    this.sharedText = sharedText;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller then adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, so bind receives
    // the FrameLayout it expects.
    View root = inflater.inflate(R.layout.fragment_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsListBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block, skipping the return and leaving id at the
    // ID just tried.
    missingId: {
      id = R.id.contacts;
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      // Example: with contacts present but fab absent, id is R.id.fab when this break runs, so the
      // exception reports fab even if later views are also missing.
      if (fab == null) {
        break missingId;
      }

      id = R.id.privateLayout;
      FrameLayout privateLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateLayout == null) {
        break missingId;
      }

      id = R.id.privateText;
      TextView privateText = ViewBindings.findChildViewById(rootView, id);
      if (privateText == null) {
        break missingId;
      }

      id = R.id.sharedLayout;
      FrameLayout sharedLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharedLayout == null) {
        break missingId;
      }

      id = R.id.sharedText;
      TextView sharedText = ViewBindings.findChildViewById(rootView, id);
      if (sharedText == null) {
        break missingId;
      }

      id = R.id.switcher;
      FrameLayout switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentContactsListBinding((FrameLayout) rootView, contacts, fab, privateLayout,
          privateText, sharedLayout, sharedText, switcher);
    }
    // getResourceName gives a name of the form package:id/entry, which the message below appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
