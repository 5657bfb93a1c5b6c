/*
 * Binds seven views of the layout to the fragment and routes clicks on four of them (privateText,
 * sharedText, sharedLayout and privateLayout) to the fragment's matching handler methods through
 * debouncing listeners. The constructor keeps those four views in its own fields so that unbind
 * can detach their listeners later. unbind nulls the fragment's fields and then removes each
 * listener; it may run once.
 */
package com.dorrira.mychat.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrira.mychat.R;

public class ContactsListFragment_ViewBinding implements Unbinder {
  private ContactsListFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can set their listeners to null; each
   * one is null after unbind.
   */
  private View privateTextView;

  private View sharedTextView;

  private View sharedLayoutView;

  private View privateLayoutView;

  /**
   * target is final because each anonymous listener captures it and calls back into the fragment.
   */
  public ContactsListFragment_ViewBinding(final ContactsListFragment target, View source) {
    this.target = target;

    View view;
    target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", RecyclerView.class);
    // One lookup serves both the field and the click binding, so the handler and the field refer
    // to the same view. The message names both, for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.privateText, "field 'privateText' and method 'onPrivateClicked'");
    target.privateText = Utils.castView(view, R.id.privateText, "field 'privateText'", TextView.class);
    privateTextView = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the view
    // re-enables it, so a fast double tap calls onPrivateClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sharedText, "field 'sharedText' and method 'onSharedClicked'");
    target.sharedText = Utils.castView(view, R.id.sharedText, "field 'sharedText'", TextView.class);
    sharedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sharedLayout, "field 'sharedLayout' and method 'onSharedLayoutClicked'");
    target.sharedLayout = Utils.castView(view, R.id.sharedLayout, "field 'sharedLayout'", FrameLayout.class);
    sharedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharedLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privateLayout, "field 'privateLayout' and method 'onPrivateLayoutClicked'");
    target.privateLayout = Utils.castView(view, R.id.privateLayout, "field 'privateLayout'", FrameLayout.class);
    privateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivateLayoutClicked();
      }
    });
    // These two views are bound as fields only and get no listeners here.
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", FrameLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ContactsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contacts = null;
    target.privateText = null;
    target.sharedText = null;
    target.sharedLayout = null;
    target.privateLayout = null;
    target.switcher = null;
    target.fab = null;

    // Listeners are removed after the fields are nulled. Each anonymous listener holds target, so
    // leaving them attached would keep the fragment reachable from these views.
    privateTextView.setOnClickListener(null);
    privateTextView = null;
    sharedTextView.setOnClickListener(null);
    sharedTextView = null;
    sharedLayoutView.setOnClickListener(null);
    sharedLayoutView = null;
    privateLayoutView.setOnClickListener(null);
    privateLayoutView = null;
  }
}
