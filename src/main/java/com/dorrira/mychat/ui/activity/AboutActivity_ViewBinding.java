/*
 * Looks up ten views of AboutActivity by resource id, casts each one to its widget type and stores
 * it in the activity's fields. Unbind writes null back into the same fields. The binding's only
 * state is its reference to the activity, and that reference is what lets unbind run just once.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The search starts at the window's decor view, so setContentView must already have run, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the IllegalStateException that Butter Knife throws when
    // the id is missing or the view is not a TextView.
    target.serverVersion = Utils.findRequiredViewAsType(source, R.id.serverVersion, "field 'serverVersion'", TextView.class);
    target.clientVersion = Utils.findRequiredViewAsType(source, R.id.clientVersion, "field 'clientVersion'", TextView.class);
    target.buildDate = Utils.findRequiredViewAsType(source, R.id.buildDate, "field 'buildDate'", TextView.class);
    target.forumLink = Utils.findRequiredViewAsType(source, R.id.forumLink, "field 'forumLink'", TextView.class);
    target.helpLink = Utils.findRequiredViewAsType(source, R.id.helpLink, "field 'helpLink'", TextView.class);
    target.policyLink = Utils.findRequiredViewAsType(source, R.id.policyLink, "field 'policyLink'", TextView.class);
    target.servVerTitle = Utils.findRequiredViewAsType(source, R.id.servVerTitle, "field 'servVerTitle'", TextView.class);
    target.nss = Utils.findRequiredViewAsType(source, R.id.nss, "field 'nss'", TextView.class);
    target.todayLogs = Utils.findRequiredViewAsType(source, R.id.todayLogs, "field 'todayLogs'", Button.class);
    target.folderLogs = Utils.findRequiredViewAsType(source, R.id.folderLogs, "field 'folderLogs'", Button.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serverVersion = null;
    target.clientVersion = null;
    target.buildDate = null;
    target.forumLink = null;
    target.helpLink = null;
    target.policyLink = null;
    target.servVerTitle = null;
    target.nss = null;
    target.todayLogs = null;
    target.folderLogs = null;
  }
}
