/*
 * Binds the page_user_profile_personal layout's thirteen required child views to final fields: ten
 * EditText views, one ImageView and two Spinners. inflate creates the tree and passes its root to
 * bind. bind looks up each id in turn and either constructs the binding or throws a
 * NullPointerException naming the first missing id. Several field names differ from their ids,
 * such as pCountry for p_country, so error messages show the underscored names.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class PageUserProfilePersonalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText birth;

  /**
   * chooseDate is the only ImageView. This class attaches no click listener to it, so any reaction
   * to a tap must be set by the caller.
   */
  @NonNull
  public final ImageView chooseDate;

  @NonNull
  public final EditText marital;

  @NonNull
  public final EditText pCountry;

  @NonNull
  public final EditText pFax;

  @NonNull
  public final EditText pHouse;

  @NonNull
  public final EditText pMobile;

  @NonNull
  public final EditText pPhone;

  @NonNull
  public final EditText pPostal;

  /**
   * pSpinnerCountry is looked up under an id of the same spelling, unlike the p_-prefixed EditText
   * ids around it.
   */
  @NonNull
  public final Spinner pSpinnerCountry;

  @NonNull
  public final EditText pState;

  @NonNull
  public final EditText pWebsite;

  @NonNull
  public final Spinner spinnerMarital;

  /**
   * Only bind calls this. Ten EditText parameters share a type, so the argument order in bind must
   * match this list exactly; a swap such as pPhone and pMobile would compile and quietly bind the
   * wrong views.
   */
  private PageUserProfilePersonalBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText birth, @NonNull ImageView chooseDate, @NonNull EditText marital,
      @NonNull EditText pCountry, @NonNull EditText pFax, @NonNull EditText pHouse,
      @NonNull EditText pMobile, @NonNull EditText pPhone, @NonNull EditText pPostal,
      @NonNull Spinner pSpinnerCountry, @NonNull EditText pState, @NonNull EditText pWebsite,
      @NonNull Spinner spinnerMarital) {
    this.rootView = rootView;
    this.birth = birth;
    this.chooseDate = chooseDate;
    this.marital = marital;
    this.pCountry = pCountry;
    this.pFax = pFax;
    this.pHouse = pHouse;
    this.pMobile = pMobile;
    this.pPhone = pPhone;
    this.pPostal = pPostal;
    this.pSpinnerCountry = pSpinnerCountry;
    this.pState = pState;
    this.pWebsite = pWebsite;
    this.spinnerMarital = spinnerMarital;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageUserProfilePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageUserProfilePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching through addView below
    // keeps root as the inflated view, and a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.page_user_profile_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageUserProfilePersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.birth;
      EditText birth = ViewBindings.findChildViewById(rootView, id);
      if (birth == null) {
        break missingId;
      }

      id = R.id.chooseDate;
      // A view under chooseDate that is not an ImageView throws ClassCastException here rather
      // than the missing-view exception.
      ImageView chooseDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.marital;
      EditText marital = ViewBindings.findChildViewById(rootView, id);
      if (marital == null) {
        break missingId;
      }

      // Example: a layout with p_country but no p_fax passes this check, then stops at the next
      // one with id set to p_fax. The message shows that resource name with its underscore.
      id = R.id.p_country;
      EditText pCountry = ViewBindings.findChildViewById(rootView, id);
      if (pCountry == null) {
        break missingId;
      }

      id = R.id.p_fax;
      EditText pFax = ViewBindings.findChildViewById(rootView, id);
      if (pFax == null) {
        break missingId;
      }

      id = R.id.p_house;
      EditText pHouse = ViewBindings.findChildViewById(rootView, id);
      if (pHouse == null) {
        break missingId;
      }

      id = R.id.p_mobile;
      EditText pMobile = ViewBindings.findChildViewById(rootView, id);
      if (pMobile == null) {
        break missingId;
      }

      id = R.id.p_phone;
      EditText pPhone = ViewBindings.findChildViewById(rootView, id);
      if (pPhone == null) {
        break missingId;
      }

      id = R.id.p_postal;
      EditText pPostal = ViewBindings.findChildViewById(rootView, id);
      if (pPostal == null) {
        break missingId;
      }

      id = R.id.pSpinnerCountry;
      Spinner pSpinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (pSpinnerCountry == null) {
        break missingId;
      }

      id = R.id.p_state;
      EditText pState = ViewBindings.findChildViewById(rootView, id);
      if (pState == null) {
        break missingId;
      }

      id = R.id.p_website;
      EditText pWebsite = ViewBindings.findChildViewById(rootView, id);
      if (pWebsite == null) {
        break missingId;
      }

      id = R.id.spinnerMarital;
      Spinner spinnerMarital = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMarital == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all thirteen lookups succeed, so a root of
      // another class fails here with ClassCastException.
      return new PageUserProfilePersonalBinding((NestedScrollView) rootView, birth, chooseDate,
          marital, pCountry, pFax, pHouse, pMobile, pPhone, pPostal, pSpinnerCountry, pState,
          pWebsite, spinnerMarital);
    }
    // id holds the id whose lookup returned null, since the break leaves the block right after
    // that assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
