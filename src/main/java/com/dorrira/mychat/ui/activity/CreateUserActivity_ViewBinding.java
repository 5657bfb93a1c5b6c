/*
 * Looks up each view of the account creation screen by id under a root view, casts it to its
 * widget type and stores it in the matching activity field, then connects seven clickable views to
 * handler methods on the activity. The constructor does all lookups and listener wiring in one
 * pass, and unbind undoes it by nulling the activity's view fields and detaching the seven
 * listeners through references this object keeps. Each binding can be unbound once, because unbind
 * clears its target and a second call throws.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class CreateUserActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. The constructor sets it and unbind nulls it, and unbind uses
   * that null to detect a repeated call.
   */
  private CreateUserActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The six view fields below follow
   * the same pattern, each holding a view whose listener captures the activity.
   */
  private View backClickView;

  private View helpClickView;

  private View createClickView;

  private View finalBackClickView;

  private View finalLoginClickView;

  private View loginGoogleView;

  private View loginFacebookView;

  /**
   * Searches from the window's decor view, so ids are resolved across the whole window. The
   * activity's layout must already be set, or the first required lookup throws.
   */
  public CreateUserActivity_ViewBinding(CreateUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls its handler on
   * click.
   */
  public CreateUserActivity_ViewBinding(final CreateUserActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is not found under source, and
    // the quoted text names the field in that message. A view of the wrong class also fails here
    // instead of later in the activity. If a lookup throws partway through, the fields assigned
    // before it stay set.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", TextView.class);
    target.middleName = Utils.findRequiredViewAsType(source, R.id.middleName, "field 'middleName'", TextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", TextView.class);
    target.finalUin = Utils.findRequiredViewAsType(source, R.id.finalUin, "field 'finalUin'", TextView.class);
    target.finalEmail = Utils.findRequiredViewAsType(source, R.id.finalEmail, "field 'finalEmail'", TextView.class);
    target.finalNickName = Utils.findRequiredViewAsType(source, R.id.finalNickname, "field 'finalNickName'", TextView.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    // A view that has both a field and a handler is found once as a plain View. It is then cast
    // for the field, and the same instance gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'backClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // After one click, the debouncing listener ignores further clicks until a re-enable it posts
    // to the main thread has run, so a quick double tap calls backClick once. The other six
    // listeners behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'help'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", ImageView.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      
      @Override
      public void doClick(View v) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'createClick'");
    target.create = Utils.castView(view, R.id.create, "field 'create'", Button.class);
    createClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      
      @Override
      public void doClick(View v) {
        target.createClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finalBack, "field 'finalBack' and method 'finalBackClick'");
    target.finalBack = Utils.castView(view, R.id.finalBack, "field 'finalBack'", Button.class);
    finalBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      
      @Override
      public void doClick(View v) {
        target.finalBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finalLogin, "field 'finalLogin' and method 'finalLoginClick'");
    target.finalLogin = Utils.castView(view, R.id.finalLogin, "field 'finalLogin'", Button.class);
    finalLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      
      @Override
      public void doClick(View v) {
        target.finalLoginClick();
      }
    });
    // These two cards are bound without listeners. googleCard and facebookCard below do get click
    // handlers.
    target.requiredCard = Utils.findRequiredViewAsType(source, R.id.requiredCard, "field 'requiredCard'", CardView.class);
    target.additionalCard = Utils.findRequiredViewAsType(source, R.id.additionalCard, "field 'additionalCard'", CardView.class);
    view = Utils.findRequiredView(source, R.id.googleCard, "field 'googleCard' and method 'loginGoogle'");
    target.googleCard = Utils.castView(view, R.id.googleCard, "field 'googleCard'", CardView.class);
    loginGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      
      @Override
      public void doClick(View v) {
        target.loginGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookCard, "field 'facebookCard' and method 'loginFacebook'");
    target.facebookCard = Utils.castView(view, R.id.facebookCard, "field 'facebookCard'", CardView.class);
    loginFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      
      @Override
      public void doClick(View v) {
        target.loginFacebook();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", FrameLayout.class);
    target.socialLoginLayout = Utils.findRequiredViewAsType(source, R.id.socialLoginLayout, "field 'socialLoginLayout'", LinearLayout.class);
    target.finishRegisteringLayout = Utils.findRequiredViewAsType(source, R.id.finishRegisteringLayout, "field 'finishRegisteringLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still write to the activity.
    CreateUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, activity code that reads them after unbind gets null and not the
    // old views.
    target.email = null;
    target.nickname = null;
    target.password = null;
    target.firstName = null;
    target.middleName = null;
    target.lastName = null;
    target.finalUin = null;
    target.finalEmail = null;
    target.finalNickName = null;
    target.radio = null;
    target.male = null;
    target.female = null;
    target.back = null;
    target.help = null;
    target.create = null;
    target.finalBack = null;
    target.finalLogin = null;
    target.requiredCard = null;
    target.additionalCard = null;
    target.googleCard = null;
    target.facebookCard = null;
    target.contentLayout = null;
    target.progressLayout = null;
    target.socialLoginLayout = null;
    target.finishRegisteringLayout = null;

    // Clearing each listener removes the view's reference to the anonymous listener, and through
    // it to the activity. The kept view reference is then dropped as well.
    backClickView.setOnClickListener(null);
    backClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    createClickView.setOnClickListener(null);
    createClickView = null;
    finalBackClickView.setOnClickListener(null);
    finalBackClickView = null;
    finalLoginClickView.setOnClickListener(null);
    finalLoginClickView = null;
    loginGoogleView.setOnClickListener(null);
    loginGoogleView = null;
    loginFacebookView.setOnClickListener(null);
    loginFacebookView = null;
  }
}
