/*
 * Finds the RecyclerView bbsList and the Spinner in the activity's window and assigns them to its
 * fields. Unbind sets both back to null, and a second unbind throws.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class AnnouncementsBoardActivity_ViewBinding implements Unbinder {
  private AnnouncementsBoardActivity target;

  public AnnouncementsBoardActivity_ViewBinding(AnnouncementsBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementsBoardActivity_ViewBinding(AnnouncementsBoardActivity target, View source) {
    this.target = target;

    target.bbsList = Utils.findRequiredViewAsType(source, R.id.bbsList, "field 'bbsList'", RecyclerView.class);
    // A missing or mistyped view throws IllegalStateException while the binding is built, and the
    // message names field 'spinner'.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    AnnouncementsBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbsList = null;
    target.spinner = null;
  }
}
