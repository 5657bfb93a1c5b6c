/*
 * Binds the server list screen for a ServersMasterActivity: a RecyclerView plus back and help
 * ImageViews and an add FloatingActionButton. Clicks on the last three go to backClick,
 * helpClicked and addClick. Each clickable view is stored on the activity and also kept privately
 * so unbind can detach its listener. unbind nulls the four activity fields, removes the three
 * listeners and drops the kept references. It may run only once.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrira.mychat.R;

public class ServersMasterActivity_ViewBinding implements Unbinder {
  private ServersMasterActivity target;

  /**
   * These are kept only for unbind, which uses them to clear the listeners without relying on
   * activity fields that it nulls first.
   */
  private View backView;
  private View helpView;
  private View addView;

  public ServersMasterActivity_ViewBinding(ServersMasterActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ServersMasterActivity_ViewBinding(final ServersMasterActivity target, View source) {
    this.target = target;

    View view;
    target.servers = Utils.findRequiredViewAsType(source, R.id.servers, "field 'servers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'backClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debounced listener filters rapid repeat taps, so one quick double tap on back calls
    // backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'helpClicked'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", ImageView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'addClick'");
    // The add button must be a FloatingActionButton in the layout, or the cast fails with the
    // quoted field name.
    target.add = Utils.castView(view, R.id.add, "field 'add'", FloatingActionButton.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
  }

  @Override
  public void unbind() {
    ServersMasterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of calling setOnClickListener on
    // views already set to null.
    this.target = null;

    target.servers = null;
    target.back = null;
    target.help = null;
    target.add = null;

    // Each listener captures the activity, so removing it releases that reference held by the
    // view.
    backView.setOnClickListener(null);
    backView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
