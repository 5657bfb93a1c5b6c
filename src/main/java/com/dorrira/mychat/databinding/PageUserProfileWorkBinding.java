/*
 * Holds typed references to the fourteen views of the page_user_profile_work layout, twelve
 * EditTexts and two Spinners under a NestedScrollView root, so callers skip repeated lookups. Each
 * instance comes from bind, either directly on an existing view or through an inflate overload
 * that inflates the layout first. bind checks every child up front, so an instance never holds a
 * null view, and its fields are final.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class PageUserProfileWorkBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final EditText country;

  @NonNull
  public final EditText department;

  @NonNull
  public final EditText fax;

  @NonNull
  public final EditText house;

  @NonNull
  public final EditText office;

  @NonNull
  public final EditText pager;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText position;

  @NonNull
  public final EditText postal;

  @NonNull
  public final Spinner spinnerPosition;

  @NonNull
  public final EditText state;

  @NonNull
  public final Spinner wSpinnerCountry;

  @NonNull
  public final EditText website;

  private PageUserProfileWorkBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText companyName, @NonNull EditText country, @NonNull EditText department,
      @NonNull EditText fax, @NonNull EditText house, @NonNull EditText office,
      @NonNull EditText pager, @NonNull EditText phone, @NonNull EditText position,
      @NonNull EditText postal, @NonNull Spinner spinnerPosition, @NonNull EditText state,
      @NonNull Spinner wSpinnerCountry, @NonNull EditText website) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.country = country;
    this.department = department;
    this.fax = fax;
    this.house = house;
    this.office = office;
    this.pager = pager;
    this.phone = phone;
    this.position = position;
    this.postal = postal;
    this.spinnerPosition = spinnerPosition;
    this.state = state;
    this.wSpinnerCountry = wSpinnerCountry;
    this.website = website;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static PageUserProfileWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by addView instead. A true
   * attachToParent with a null parent therefore throws NullPointerException. Both paths end in
   * bind, so a layout lacking any id fails here rather than later.
   */
  @NonNull
  public static PageUserProfileWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_user_profile_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below the root, so an id carried by the root itself would not
   * count.
   */
  @NonNull
  public static PageUserProfileWorkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Success returns from inside the block, so the code after it runs only after a break on a
    // failed lookup.
    missingId: {
      // id is set before each lookup so that after a break it still names the absent view. The
      // order decides what is reported: with fax and website both absent, the message names fax.
      id = R.id.companyName;
      EditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.country;
      EditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.department;
      EditText department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.fax;
      EditText fax = ViewBindings.findChildViewById(rootView, id);
      if (fax == null) {
        break missingId;
      }

      id = R.id.house;
      EditText house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.office;
      EditText office = ViewBindings.findChildViewById(rootView, id);
      if (office == null) {
        break missingId;
      }

      id = R.id.pager;
      EditText pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.position;
      EditText position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.postal;
      EditText postal = ViewBindings.findChildViewById(rootView, id);
      if (postal == null) {
        break missingId;
      }

      id = R.id.spinnerPosition;
      Spinner spinnerPosition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPosition == null) {
        break missingId;
      }

      id = R.id.state;
      EditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.wSpinnerCountry;
      Spinner wSpinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (wSpinnerCountry == null) {
        break missingId;
      }

      id = R.id.website;
      EditText website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The cast runs after all child lookups pass, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new PageUserProfileWorkBinding((NestedScrollView) rootView, companyName, country,
          department, fax, house, office, pager, phone, position, postal, spinnerPosition, state,
          wSpinnerCountry, website);
    }
    // Converts the saved numeric id to its resource name, so the exception names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
