/*
 * Binds the login screen's views to fields of a LoginActivity and sends clicks on eleven of them
 * to the activity's handler methods. The two-argument constructor finds each view under a root
 * view by id and casts it to its expected widget class before storing it on the activity. For each
 * clickable view it also keeps a private reference and installs a listener that calls one handler.
 * unbind reverses all of this: it nulls the activity's view fields, removes every listener and
 * drops the kept references. It can succeed only once per binding.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * These references exist only so unbind can remove the click listeners. For appLogo and appName
   * they are the only handle the code keeps, because those two views are never stored on the
   * activity.
   */
  private View settingsLayoutView;
  private View createAccountLayoutView;
  private View serverNameCardView;
  private View loginView;
  private View stopView;
  private View loginHintView;
  private View showPasswordView;
  private View helpImageView;
  private View qrScanView;
  private View appLogoView;
  private View appNameView;

  /**
   * Uses the window's decor view as the root, so the whole activity window is searched. The
   * content must already be inflated, because every lookup below is required and fails on a
   * missing id.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it. The quoted description
   * strings appear in the error thrown when a view is missing or has the wrong type.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are done as separate steps because the same View is needed twice:
    // once for the activity field and once for the listener.
    view = Utils.findRequiredView(source, R.id.settingsLayout, "field 'settingsLayout' and method 'settingsClick'");
    target.settingsLayout = Utils.castView(view, R.id.settingsLayout, "field 'settingsLayout'", FrameLayout.class);
    settingsLayoutView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap calls
    // settingsClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingsClick();
      }
    });
    target.connectionLayout = Utils.findRequiredViewAsType(source, R.id.connectionLayout, "field 'connectionLayout'", LinearLayout.class);
    target.usersFieldsLayout = Utils.findRequiredViewAsType(source, R.id.usersFieldsLayout, "field 'usersFieldsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.createAccountLayout, "field 'createAccountLayout' and method 'createAccountClick'");
    target.createAccountLayout = Utils.castView(view, R.id.createAccountLayout, "field 'createAccountLayout'", LinearLayout.class);
    createAccountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccountClick();
      }
    });
    target.serverLayout = Utils.findRequiredViewAsType(source, R.id.serverLayout, "field 'serverLayout'", LinearLayout.class);
    target.domainLayout = Utils.findRequiredViewAsType(source, R.id.domainLayout, "field 'domainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.serverNameCard, "field 'serverNameCard' and method 'serverNameClick'");
    target.serverNameCard = Utils.castView(view, R.id.serverNameCard, "field 'serverNameCard'", CardView.class);
    serverNameCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serverNameClick();
      }
    });
    target.errorCard = Utils.findRequiredViewAsType(source, R.id.errorCard, "field 'errorCard'", CardView.class);
    target.userDataCard = Utils.findRequiredViewAsType(source, R.id.userDataCard, "field 'userDataCard'", CardView.class);
    // Field names do not always match ids. Here field parent comes from id parentView, uinText
    // comes from uin, and stop comes from stopConnecting, so rename by id when changing the
    // layout.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parent'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
    target.serverName = Utils.findRequiredViewAsType(source, R.id.serverName, "field 'serverName'", TextView.class);
    target.domainName = Utils.findRequiredViewAsType(source, R.id.domainName, "field 'domainName'", TextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.uinText = Utils.findRequiredViewAsType(source, R.id.uin, "field 'uinText'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.createAccount = Utils.findRequiredViewAsType(source, R.id.createAccount, "field 'createAccount'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'loginClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.stopConnecting, "field 'stop' and method 'stopButtonClick'");
    target.stop = Utils.castView(view, R.id.stopConnecting, "field 'stop'", Button.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopButtonClick();
      }
    });
    target.closeError = Utils.findRequiredViewAsType(source, R.id.closeError, "field 'closeError'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loginHint, "field 'loginHint' and method 'showLoginHintClick'");
    target.loginHint = Utils.castView(view, R.id.loginHint, "field 'loginHint'", ImageView.class);
    loginHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLoginHintClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.showPassword, "field 'showPassword' and method 'showPasswordClick'");
    target.showPassword = Utils.castView(view, R.id.showPassword, "field 'showPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPasswordClick();
      }
    });
    target.settingsImage = Utils.findRequiredViewAsType(source, R.id.settingsImage, "field 'settingsImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.helpImage, "field 'helpImage' and method 'helpClicked'");
    target.helpImage = Utils.castView(view, R.id.helpImage, "field 'helpImage'", ImageView.class);
    helpImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpClicked();
      }
    });
    target.biometricAuth = Utils.findRequiredViewAsType(source, R.id.biometricAuth, "field 'biometricAuth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qrScan, "field 'qrScan' and method 'qrClicked'");
    target.qrScan = Utils.castView(view, R.id.qrScan, "field 'qrScan'", ImageView.class);
    qrScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrClicked();
      }
    });
    // This view is kept as a plain View with no cast, so any widget type with this id is accepted.
    target.domainDivider = Utils.findRequiredView(source, R.id.domainDivider, "field 'domainDivider'");
    // appLogo and appName are bound only for their click handlers. No activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.appLogo, "method 'logoClick'");
    appLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.appName, "method 'nameClick'");
    appNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nameClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeated call throws
    // at the check instead of nulling fields twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read as null, so any activity code that runs
    // after unbind must not rely on them.
    target.settingsLayout = null;
    target.connectionLayout = null;
    target.usersFieldsLayout = null;
    target.createAccountLayout = null;
    target.serverLayout = null;
    target.domainLayout = null;
    target.serverNameCard = null;
    target.errorCard = null;
    target.userDataCard = null;
    target.parent = null;
    target.content = null;
    target.serverName = null;
    target.domainName = null;
    target.errorText = null;
    target.uinText = null;
    target.password = null;
    target.createAccount = null;
    target.progress = null;
    target.login = null;
    target.stop = null;
    target.closeError = null;
    target.loginHint = null;
    target.showPassword = null;
    target.settingsImage = null;
    target.helpImage = null;
    target.biometricAuth = null;
    target.qrScan = null;
    target.domainDivider = null;

    // Each listener holds the activity, so clearing them breaks the link from the views back to
    // the activity. Each kept reference is then dropped.
    settingsLayoutView.setOnClickListener(null);
    settingsLayoutView = null;
    createAccountLayoutView.setOnClickListener(null);
    createAccountLayoutView = null;
    serverNameCardView.setOnClickListener(null);
    serverNameCardView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    loginHintView.setOnClickListener(null);
    loginHintView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    helpImageView.setOnClickListener(null);
    helpImageView = null;
    qrScanView.setOnClickListener(null);
    qrScanView = null;
    appLogoView.setOnClickListener(null);
    appLogoView = null;
    appNameView.setOnClickListener(null);
    appNameView = null;
  }
}
