/*
 * Tells the Moxy library how to supply UserProfileActivity's presenter: getPresenterFields returns
 * a single field descriptor, whose providePresenter builds a fresh UserProfilePresenter and whose
 * bind stores the presenter Moxy hands back into the activity's field.
 */
package com.dorrira.mychat.ui.activity;

import com.dorrira.mychat.mvp.presenter.UserProfilePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class UserProfileActivity$$PresentersBinder extends moxy.PresenterBinder<UserProfileActivity> {
  @Override
  public List<PresenterField<? super UserProfileActivity>> getPresenterFields() {
    List<PresenterField<? super UserProfileActivity>> result = new ArrayList<PresenterField<? super UserProfileActivity>>(1);
    result.add(new PresenterBinder());
    return result;
  }

  /**
   * @see UserProfileActivity
   */
  public class PresenterBinder extends PresenterField<UserProfileActivity> {
    public PresenterBinder() {
      super(
          "presenter",
          null,
          UserProfilePresenter.class
          );
    }

    @Override
    public void bind(UserProfileActivity target, MvpPresenter presenter) {
      // Assigning directly needs the activity's presenter field to stay non-private and in this
      // package.
      target.presenter = (UserProfilePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(UserProfileActivity target) {
      return new UserProfilePresenter();
    }
  }
}
