/*
 * Binds the page_user_profile_main layout's ten required child views to final fields: one
 * RecyclerView, seven EditText views, one Spinner and one TextView. inflate builds the tree and
 * passes its root to bind. bind looks each view up by id in declaration order and either
 * constructs the binding or throws a NullPointerException naming the first id it could not find.
 * The root must be a NestedScrollView, which getRoot then returns.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class PageUserProfileMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field is a RecyclerView. This class sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView computerInfo;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText middleName;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final EditText sex;

  /**
   * spinnerSex and the sex EditText are separate fields; this class neither links them nor sets an
   * adapter on the Spinner.
   */
  @NonNull
  public final Spinner spinnerSex;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final EditText uin;

  /**
   * Only bind calls this. The five EditText parameters from email to sex share a type, so
   * reordering arguments in bind would compile yet swap fields such as firstName and lastName.
   */
  private PageUserProfileMainBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView computerInfo, @NonNull EditText email, @NonNull EditText firstName,
      @NonNull EditText lastName, @NonNull EditText middleName, @NonNull EditText nickname,
      @NonNull EditText sex, @NonNull Spinner spinnerSex, @NonNull TextView textView23,
      @NonNull EditText uin) {
    this.rootView = rootView;
    this.computerInfo = computerInfo;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.middleName = middleName;
    this.nickname = nickname;
    this.sex = sex;
    this.spinnerSex = spinnerSex;
    this.textView23 = textView23;
    this.uin = uin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageUserProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageUserProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is left to addView below so
    // root stays the inflated view. attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.page_user_profile_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageUserProfileMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.computerInfo;
      // A view under this id that is not a RecyclerView throws ClassCastException at this
      // assignment, before any later lookup runs.
      RecyclerView computerInfo = ViewBindings.findChildViewById(rootView, id);
      if (computerInfo == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.middleName;
      EditText middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.nickname;
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.sex;
      EditText sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.spinnerSex;
      Spinner spinnerSex = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSex == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // uin is looked up last, so a layout missing both email and uin reports only email.
      id = R.id.uin;
      EditText uin = ViewBindings.findChildViewById(rootView, id);
      if (uin == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all ten lookups pass; a root of another class
      // throws ClassCastException here.
      return new PageUserProfileMainBinding((NestedScrollView) rootView, computerInfo, email,
          firstName, lastName, middleName, nickname, sex, spinnerSex, textView23, uin);
    }
    // id still holds the failed id, because each lookup assigns it before searching and the break
    // leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
