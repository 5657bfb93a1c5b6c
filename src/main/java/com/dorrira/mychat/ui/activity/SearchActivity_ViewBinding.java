/*
 * Finds seven search-screen views under a root view and assigns them, cast to ImageView,
 * ProgressBar, RecyclerView, EditText or FrameLayout, to fields of a SearchActivity. No click
 * listeners are installed. unbind nulls those fields once, and calling it again throws
 * IllegalStateException.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view root means every id below must be present in the activity's inflated content
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", ImageView.class);
    // Each required lookup throws if the id is absent or the view is not of the given class, using
    // the quoted field name in the message.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", RecyclerView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.notFound = Utils.findRequiredViewAsType(source, R.id.notFound, "field 'notFound'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the bound flag. Clearing it before nulling the fields makes a repeated
    // call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear = null;
    target.close = null;
    target.settings = null;
    target.pb = null;
    target.result = null;
    target.query = null;
    target.notFound = null;
  }
}
