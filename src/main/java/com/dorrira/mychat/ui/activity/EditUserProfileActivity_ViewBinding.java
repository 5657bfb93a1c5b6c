/*
 * Fills the profile editing activity's view fields by looking up each id under a root view and
 * casting it to EditText, Spinner, TextView, ImageView or CheckBox. No listeners are attached, so
 * this binding only makes the views reachable from the activity. How values move between them is
 * up to the activity. The constructor assigns every field in one pass. unbind nulls the same
 * fields and can run only once per binding.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class EditUserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind nulls it, and a later unbind call relies on that null
   * to throw.
   */
  private EditUserProfileActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * this runs. Otherwise the first lookup throws.
   */
  public EditUserProfileActivity_ViewBinding(EditUserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of another class throws
   * IllegalStateException, and the quoted description names the field in that message. If that
   * happens partway through, the fields assigned earlier stay set and the later ones stay
   * unassigned.
   */
  public EditUserProfileActivity_ViewBinding(EditUserProfileActivity target, View source) {
    this.target = target;

    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.middleName = Utils.findRequiredViewAsType(source, R.id.middleName, "field 'middleName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", EditText.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    // Bound as an EditText like the name and contact fields above, so the activity reads and
    // writes it through the same widget type.
    target.uin = Utils.findRequiredViewAsType(source, R.id.uin, "field 'uin'", EditText.class);
    // Field and id names differ here: sexText uses R.id.sex, while the field named sex gets the
    // Spinner at R.id.spinnerSex. To rename a layout id, change the id argument, not the field.
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexText'", EditText.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.spinnerSex, "field 'sex'", Spinner.class);
    // The only TextView in this binding. Code that treats all text fields as EditText has to
    // handle this one separately.
    target.changePassword = Utils.findRequiredViewAsType(source, R.id.changePassword, "field 'changePassword'", TextView.class);
    // Fields with the w prefix use ids without a prefix, such as R.id.companyName and R.id.phone.
    // The p-prefixed fields below use ids with a p_ prefix where an unprefixed name is already
    // taken, such as R.id.p_phone.
    target.wCompanyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'wCompanyName'", EditText.class);
    target.wDepartment = Utils.findRequiredViewAsType(source, R.id.department, "field 'wDepartment'", EditText.class);
    target.wOffice = Utils.findRequiredViewAsType(source, R.id.office, "field 'wOffice'", EditText.class);
    target.wPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'wPhone'", EditText.class);
    target.wFax = Utils.findRequiredViewAsType(source, R.id.fax, "field 'wFax'", EditText.class);
    target.wPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'wPager'", EditText.class);
    target.wHouse = Utils.findRequiredViewAsType(source, R.id.house, "field 'wHouse'", EditText.class);
    target.wState = Utils.findRequiredViewAsType(source, R.id.state, "field 'wState'", EditText.class);
    target.wPostal = Utils.findRequiredViewAsType(source, R.id.postal, "field 'wPostal'", EditText.class);
    target.wCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'wCountry'", EditText.class);
    target.wWebsite = Utils.findRequiredViewAsType(source, R.id.website, "field 'wWebsite'", EditText.class);
    target.wPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'wPosition'", EditText.class);
    // These two Spinners are bound as separate fields, and nothing here links them to the text
    // fields around them.
    target.wSpinnerCountry = Utils.findRequiredViewAsType(source, R.id.wSpinnerCountry, "field 'wSpinnerCountry'", Spinner.class);
    target.spinnerPosition = Utils.findRequiredViewAsType(source, R.id.spinnerPosition, "field 'spinnerPosition'", Spinner.class);
    // pBirth and pMarital use the unprefixed ids R.id.birth and R.id.marital. From pPhone on, the
    // ids carry the p_ prefix.
    target.pBirth = Utils.findRequiredViewAsType(source, R.id.birth, "field 'pBirth'", EditText.class);
    target.pMarital = Utils.findRequiredViewAsType(source, R.id.marital, "field 'pMarital'", EditText.class);
    target.pPhone = Utils.findRequiredViewAsType(source, R.id.p_phone, "field 'pPhone'", EditText.class);
    target.pFax = Utils.findRequiredViewAsType(source, R.id.p_fax, "field 'pFax'", EditText.class);
    target.pMobile = Utils.findRequiredViewAsType(source, R.id.p_mobile, "field 'pMobile'", EditText.class);
    target.pHouse = Utils.findRequiredViewAsType(source, R.id.p_house, "field 'pHouse'", EditText.class);
    target.pState = Utils.findRequiredViewAsType(source, R.id.p_state, "field 'pState'", EditText.class);
    target.pPostal = Utils.findRequiredViewAsType(source, R.id.p_postal, "field 'pPostal'", EditText.class);
    target.pCountry = Utils.findRequiredViewAsType(source, R.id.p_country, "field 'pCountry'", EditText.class);
    target.pWebsite = Utils.findRequiredViewAsType(source, R.id.p_website, "field 'pWebsite'", EditText.class);
    target.spinnerMarital = Utils.findRequiredViewAsType(source, R.id.spinnerMarital, "field 'spinnerMarital'", Spinner.class);
    target.pSpinnerCountry = Utils.findRequiredViewAsType(source, R.id.pSpinnerCountry, "field 'pSpinnerCountry'", Spinner.class);
    // Bound as an ImageView with no click listener. Any reaction to taps has to be set up in the
    // activity.
    target.chooseDate = Utils.findRequiredViewAsType(source, R.id.chooseDate, "field 'chooseDate'", ImageView.class);
    // The numbered groups that follow bind one field per id with the same number: three languages,
    // four categories, four interests, and three each of past categories, names, types and
    // organisation names. Adding a slot needs a new field, a new id and a line in both the
    // constructor and unbind.
    target.languageMain = Utils.findRequiredViewAsType(source, R.id.languageMain, "field 'languageMain'", EditText.class);
    target.languageSecond = Utils.findRequiredViewAsType(source, R.id.languageSecond, "field 'languageSecond'", EditText.class);
    target.languageThird = Utils.findRequiredViewAsType(source, R.id.languageThird, "field 'languageThird'", EditText.class);
    target.category1 = Utils.findRequiredViewAsType(source, R.id.category1, "field 'category1'", EditText.class);
    target.category2 = Utils.findRequiredViewAsType(source, R.id.category2, "field 'category2'", EditText.class);
    target.category3 = Utils.findRequiredViewAsType(source, R.id.category3, "field 'category3'", EditText.class);
    target.category4 = Utils.findRequiredViewAsType(source, R.id.category4, "field 'category4'", EditText.class);
    target.interests1 = Utils.findRequiredViewAsType(source, R.id.interests1, "field 'interests1'", EditText.class);
    target.interests2 = Utils.findRequiredViewAsType(source, R.id.interests2, "field 'interests2'", EditText.class);
    target.interests3 = Utils.findRequiredViewAsType(source, R.id.interests3, "field 'interests3'", EditText.class);
    target.interests4 = Utils.findRequiredViewAsType(source, R.id.interests4, "field 'interests4'", EditText.class);
    target.pastCategory1 = Utils.findRequiredViewAsType(source, R.id.pastCategory1, "field 'pastCategory1'", EditText.class);
    target.pastCategory2 = Utils.findRequiredViewAsType(source, R.id.pastCategory2, "field 'pastCategory2'", EditText.class);
    target.pastCategory3 = Utils.findRequiredViewAsType(source, R.id.pastCategory3, "field 'pastCategory3'", EditText.class);
    target.names1 = Utils.findRequiredViewAsType(source, R.id.names1, "field 'names1'", EditText.class);
    target.names2 = Utils.findRequiredViewAsType(source, R.id.names2, "field 'names2'", EditText.class);
    target.names3 = Utils.findRequiredViewAsType(source, R.id.names3, "field 'names3'", EditText.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", EditText.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", EditText.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", EditText.class);
    target.orgNames1 = Utils.findRequiredViewAsType(source, R.id.orgNames1, "field 'orgNames1'", EditText.class);
    target.orgNames2 = Utils.findRequiredViewAsType(source, R.id.orgNames2, "field 'orgNames2'", EditText.class);
    target.orgNames3 = Utils.findRequiredViewAsType(source, R.id.orgNames3, "field 'orgNames3'", EditText.class);
    // The Spinner groups follow the same numbering as the text groups above: three language, four
    // category, three past category and three type Spinners.
    target.spinnerLangMain = Utils.findRequiredViewAsType(source, R.id.spinnerLangMain, "field 'spinnerLangMain'", Spinner.class);
    target.spinnerLangSecond = Utils.findRequiredViewAsType(source, R.id.spinnerLangSecond, "field 'spinnerLangSecond'", Spinner.class);
    target.spinnerLangThird = Utils.findRequiredViewAsType(source, R.id.spinnerLangThird, "field 'spinnerLangThird'", Spinner.class);
    target.spinnerCat1 = Utils.findRequiredViewAsType(source, R.id.spinnerCat1, "field 'spinnerCat1'", Spinner.class);
    target.spinnerCat2 = Utils.findRequiredViewAsType(source, R.id.spinnerCat2, "field 'spinnerCat2'", Spinner.class);
    target.spinnerCat3 = Utils.findRequiredViewAsType(source, R.id.spinnerCat3, "field 'spinnerCat3'", Spinner.class);
    target.spinnerCat4 = Utils.findRequiredViewAsType(source, R.id.spinnerCat4, "field 'spinnerCat4'", Spinner.class);
    target.spinnerPastCat1 = Utils.findRequiredViewAsType(source, R.id.spinnerPastCat1, "field 'spinnerPastCat1'", Spinner.class);
    target.spinnerPastCat2 = Utils.findRequiredViewAsType(source, R.id.spinnerPastCat2, "field 'spinnerPastCat2'", Spinner.class);
    target.spinnerPastCat3 = Utils.findRequiredViewAsType(source, R.id.spinnerPastCat3, "field 'spinnerPastCat3'", Spinner.class);
    target.spinnerType1 = Utils.findRequiredViewAsType(source, R.id.spinnerType1, "field 'spinnerType1'", Spinner.class);
    target.spinnerType2 = Utils.findRequiredViewAsType(source, R.id.spinnerType2, "field 'spinnerType2'", Spinner.class);
    target.spinnerType3 = Utils.findRequiredViewAsType(source, R.id.spinnerType3, "field 'spinnerType3'", Spinner.class);
    target.additional = Utils.findRequiredViewAsType(source, R.id.additional, "field 'additional'", EditText.class);
    target.helloMessage = Utils.findRequiredViewAsType(source, R.id.helloMessage, "field 'helloMessage'", EditText.class);
    // The field named status is bound to R.id.condition, so a search for a status id will not find
    // this view.
    target.status = Utils.findRequiredViewAsType(source, R.id.condition, "field 'status'", EditText.class);
    target.autoresponder = Utils.findRequiredViewAsType(source, R.id.autoresponder, "field 'autoresponder'", EditText.class);
    // The single CheckBox in the screen, and the last view bound before the constructor returns.
    target.checkState = Utils.findRequiredViewAsType(source, R.id.checkState, "field 'checkState'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Keeps the target in a local before clearing the field, so the nulling below can still reach
    // the activity.
    EditUserProfileActivity target = this.target;
    // Reached on a second unbind, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, so the activity no longer holds views after
    // unbind. Code that reads them later gets null.
    target.firstName = null;
    target.middleName = null;
    target.lastName = null;
    target.nickname = null;
    target.email = null;
    target.uin = null;
    target.sexText = null;
    target.sex = null;
    target.changePassword = null;
    target.wCompanyName = null;
    target.wDepartment = null;
    target.wOffice = null;
    target.wPhone = null;
    target.wFax = null;
    target.wPager = null;
    target.wHouse = null;
    target.wState = null;
    target.wPostal = null;
    target.wCountry = null;
    target.wWebsite = null;
    target.wPosition = null;
    target.wSpinnerCountry = null;
    target.spinnerPosition = null;
    target.pBirth = null;
    target.pMarital = null;
    target.pPhone = null;
    target.pFax = null;
    target.pMobile = null;
    target.pHouse = null;
    target.pState = null;
    target.pPostal = null;
    target.pCountry = null;
    target.pWebsite = null;
    target.spinnerMarital = null;
    target.pSpinnerCountry = null;
    target.chooseDate = null;
    target.languageMain = null;
    target.languageSecond = null;
    target.languageThird = null;
    target.category1 = null;
    target.category2 = null;
    target.category3 = null;
    target.category4 = null;
    target.interests1 = null;
    target.interests2 = null;
    target.interests3 = null;
    target.interests4 = null;
    target.pastCategory1 = null;
    target.pastCategory2 = null;
    target.pastCategory3 = null;
    target.names1 = null;
    target.names2 = null;
    target.names3 = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.orgNames1 = null;
    target.orgNames2 = null;
    target.orgNames3 = null;
    target.spinnerLangMain = null;
    target.spinnerLangSecond = null;
    target.spinnerLangThird = null;
    target.spinnerCat1 = null;
    target.spinnerCat2 = null;
    target.spinnerCat3 = null;
    target.spinnerCat4 = null;
    target.spinnerPastCat1 = null;
    target.spinnerPastCat2 = null;
    target.spinnerPastCat3 = null;
    target.spinnerType1 = null;
    target.spinnerType2 = null;
    target.spinnerType3 = null;
    target.additional = null;
    target.helloMessage = null;
    target.status = null;
    target.autoresponder = null;
    target.checkState = null;
  }
}
