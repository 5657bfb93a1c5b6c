/*
 * Shows an editable copy of a user profile passed in as a JSON string under the "json" intent
 * extra, spread over five pages of text fields and spinners. onCreate parses the JSON into
 * per-field baseline values, fills the views, and only then attaches text watchers and spinner
 * listeners. From that point each listener compares the current value with its baseline and keeps
 * the static delta map holding exactly the fields that differ, keyed by their JSON names; delta
 * events show or hide the save menu item. save() overlays delta on the baselines and sends one
 * complete record through CommandsExecutor.setUinInfo. The UserDataListener callbacks
 * (profileSaved, changeIdData, passwordChanged) report the outcome and close the screen or the
 * password dialog.
 */
package com.dorrira.mychat.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.utils.ObservableHashMap;
import com.dorrira.mychat.common.utils.TextUtils;
import com.dorrira.mychat.common.utils.Utilities;
import com.dorrira.mychat.core.CommandsExecutor;
import com.dorrira.mychat.core.Place;
import com.dorrira.mychat.core.Rights;
import com.dorrira.mychat.databinding.EditProfileActivityBinding;
import com.dorrira.mychat.databinding.PageUserProfileAdditionalBinding;
import com.dorrira.mychat.databinding.PageUserProfileInterestsBinding;
import com.dorrira.mychat.databinding.PageUserProfileMainBinding;
import com.dorrira.mychat.databinding.PageUserProfilePersonalBinding;
import com.dorrira.mychat.databinding.PageUserProfileWorkBinding;
import com.dorrira.mychat.models.User;
import com.dorrira.mychat.ui.custom.LinkedHashMapAdapter;
import com.dorrira.mychat.ui.listeners.UserDataListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the date picker's listener for the birthday, and with App as a
 * UserDataListener for server replies. All edit state lives in the baseline fields plus the shared
 * delta map.
 */
public class EditUserProfileActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, UserDataListener {

    /**
     * Pending edits, keyed by the JSON field name save() writes, with the new value. A key is
     * present only while its field differs from the loaded value. The map is static, so it
     * outlives any single instance; finish() clears it so the next editor starts empty. Its event
     * listener is replaced by each instance in addDeltaListener.
     */
    private static ObservableHashMap<String, Object> delta =  new ObservableHashMap<>();

    /**
     * Root binding. The five page bindings below are taken from it in onCreate, and getRootView
     * hands it to BaseActivity.
     */
    EditProfileActivityBinding b;
    PageUserProfileMainBinding bM;
    PageUserProfileWorkBinding bW;
    PageUserProfilePersonalBinding bP;
    PageUserProfileInterestsBinding bI;
    PageUserProfileAdditionalBinding bA;

    CheckBox checkState;
    ImageView chooseDate;
    /**
     * sexText and sex are the text and spinner views for the same field; only the spinner carries
     * an adapter and a listener.
     */
    EditText firstName, middleName, lastName, nickname, email, uin, sexText;
    TextView changePassword;
    EditText wCompanyName, wDepartment, wOffice, wPhone, wFax, wPager, wHouse, wCountry, wState, wPostal, wWebsite, wPosition;
    EditText pBirth, pMarital, pPhone, pFax, pMobile, pHouse, pState, pCountry, pPostal, pWebsite;
    EditText languageMain, languageSecond, languageThird;
    EditText category1, category2, category3, category4;
    EditText interests1, interests2, interests3, interests4;
    EditText pastCategory1, pastCategory2, pastCategory3;
    EditText names1, names2, names3;
    EditText type1, type2, type3;
    EditText orgNames1, orgNames2, orgNames3;
    EditText additional, helloMessage, status, autoresponder;
    Spinner spinnerType1, spinnerType2, spinnerType3;
    Spinner spinnerCat1, spinnerCat2, spinnerCat3, spinnerCat4;
    Spinner spinnerLangMain, spinnerLangSecond, spinnerLangThird;
    Spinner spinnerPastCat1, spinnerPastCat2, spinnerPastCat3;
    Spinner wSpinnerCountry, spinnerPosition;
    Spinner pSpinnerCountry, spinnerMarital;
    Spinner sex;

    /**
     * Defaults to the empty string, so getJobsList returns without work when the JSON load failed
     * before this key was read.
     */
    private String jobPosList = "", helloMsgString, additionalString, autoResponderString;
    private JSONObject info;
    /**
     * Autoreply flag as loaded. The checkbox listener compares against it to decide whether
     * "Autoreply" belongs in delta.
     */
    private boolean autoresponderCondition;

    /**
     * Kept as fields so the button lambdas and the passwordChanged callback can dismiss the dialog
     * they belong to.
     */
    private AlertDialog dialog, changePasswordDialog;

    /**
     * Loaded integer codes, used both as the initial spinner positions in initFields and as the
     * baselines the spinner listeners compare against. jobPosInt is a key in jobValues, not a
     * position.
     */
    private int sexInt, maritalInt, pCountryInt, wCountryInt, jobPosInt, interests1Int, interests2Int, interests3Int, interests4Int,
            names1Int, names2Int, names3Int, orgNames1Int, orgNames2Int, orgNames3Int, langMainInt, langSecondInt, langThirdInt;

    /**
     * Loaded strings. CustomWatcher compares typed text against them, and save() falls back to
     * them for every key missing from delta.
     */
    private String nicknameString, firstNameString, lastNameString, middleNameString, emailString,
            wCompanyNameString, wDepartmentString, wOfficeString, wPhoneString, wFaxString, wPagerString, wHouseString, wStateString, wPostalString,
            wPositionString, wWebsiteString, pBirthString, pPhoneString, pFaxString, pMobileString, pHouseString, pStateString, pPostalString, pWebsiteString,
            interests1String, interests2String, interests3String, interests4String, names1String, names2String, names3String, orgNames1String, orgNames2String, orgNames3String;

    /**
     * Passed through to save() unchanged; nothing on this screen edits it.
     */
    private long avatar;

    /**
     * Starts from the "uin" extra, defaulting to MCOptions.getUIN(), and is then replaced by the
     * JSON "UIN". It filters changeIdData and is published to Place.id on resume.
     */
    private Integer uinOwner;
    private Integer spinnerInitCounter = 0;

    /**
     * Starts at the current date. onDateSet writes the chosen date into it, so reopening the
     * picker starts from the last chosen day.
     */
    private Calendar currentDateTime = Calendar.getInstance();
    /**
     * Option maps from the code sent to the server to the label shown. LinkedHashMap keeps
     * insertion order, so a spinner position equals the insertion index; the -1 "nothing selected"
     * entry put first in most maps sits at position 0.
     */
    private LinkedHashMap<Integer, String> sexValues = new LinkedHashMap<>();
    private LinkedHashMap<Integer, String> maritalValues = new LinkedHashMap<>();
    private LinkedHashMap<Integer, String> countryValues = new LinkedHashMap<>();
    private LinkedHashMap<Integer, String> jobValues = new LinkedHashMap<>();
    private LinkedHashMap<Integer, String> langValues = new LinkedHashMap<>();
    private LinkedHashMap<Integer, String> interestsValues = new LinkedHashMap<>();
    private LinkedHashMap<Integer, String> pastValues = new LinkedHashMap<>();
    private LinkedHashMap<Integer, String> pastOrgValues = new LinkedHashMap<>();

    /**
     * Built in inflateSpinners. Several spinners share one adapter (country, language, interests,
     * past, org types) while each keeps its own selection.
     */
    private LinkedHashMapAdapter<Integer, String> sexAdapter;
    private LinkedHashMapAdapter<Integer, String> maritalAdapter;
    private LinkedHashMapAdapter<Integer, String> countryAdapter;
    private LinkedHashMapAdapter<Integer, String> jobAdapter;
    private LinkedHashMapAdapter<Integer, String> langAdapter;
    private LinkedHashMapAdapter<Integer, String> interestsAdapter;
    private LinkedHashMapAdapter<Integer, String> pastAdapter;
    private LinkedHashMapAdapter<Integer, String> pastOrgAdapter;

    /**
     * Scratch token list consumed by getJobsList. jobsList holds the parsed records that become
     * jobValues.
     */
    private List<String> jobs = new ArrayList<>();
    private List<Job> jobsList = new ArrayList<>();
    /**
     * Stored by onCreateOptionsMenu. The delta listener toggles item 0, the save action, through
     * this reference.
     */
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Inflates the whole screen once. The page bindings are sub-bindings of the included
        // layouts, which is why they are read from b rather than inflated separately.
        b = EditProfileActivityBinding.inflate(getLayoutInflater());
        bM = b.bM;
        bW = b.bW;
        bP = b.bP;
        bI = b.bI;
        bA = b.bA;
        setContentView(b.getRoot());
        // Must run before initFields, which dereferences every view field that bindFields assigns.
        bindFields();
        // Subscribes to profile and password results; onDestroy removes the same registration.
        App.getInstance().addUIListener(UserDataListener.class, this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(string(R.string.profile_editing));
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        }
        Intent intent = getIntent();
        // Stays empty when the extra is missing, so new JSONObject("") throws and control goes to
        // the catch block.
        String json = "";

        if (intent.getStringExtra("json") != null){
            json = intent.getStringExtra("json");
        }

        // Set before parsing so uinOwner has a value even when the JSON cannot be read.
        uinOwner = getIntent().getIntExtra("uin", MCOptions.getUIN());

       // Each getString/getInt/getLong/getBoolean throws JSONException for a missing or mistyped
       // key. The first failure skips every read after it, leaving those fields at their Java
       // defaults.
       try {
            info = new JSONObject(json);

           uinOwner = info.getInt("UIN");
           firstNameString = info.getString("FirstName");
           middleNameString = info.getString("MiddleName");
           lastNameString = info.getString("LastName");
           nicknameString = info.getString("Nick");
           emailString = info.getString("Email");
           avatar = info.getLong("Avatar");

           wCompanyNameString = info.getString("WorkCompanyName");
           wPositionString = info.getString("WorkPosition");
           wDepartmentString = info.getString("WorkDivDept");
           wOfficeString = info.getString("WorkOffice");
           wPhoneString = info.getString("WorkPhone");
           wFaxString = info.getString("WorkFax");
           wPagerString = info.getString("WorkPager");
           wHouseString = info.getString("WorkStreetAddress");
           wStateString = info.getString("WorkState");
           wPostalString = info.getString("WorkZIP");
           wWebsiteString = info.getString("WorkWWW");

           jobPosList = info.getString("JobPositionsList");

           pBirthString = info.getString("Birthday");
           pPhoneString = info.getString("HomePhone");
           pFaxString = info.getString("HomeFax");
           pMobileString = info.getString("HomeCellular");
           pHouseString = info.getString("HomeStreetAddress");
           pStateString = info.getString("HomeState");
           pPostalString = info.getString("HomeZIP");
           pWebsiteString = info.getString("HomeWWW");

           interests1String = info.getString("InterestsWords1");
           interests2String = info.getString("InterestsWords2");
           interests3String = info.getString("InterestsWords3");
           interests4String = info.getString("InterestsWords4");
           names1String = info.getString("PastWords1");
           names2String = info.getString("PastWords2");
           names3String = info.getString("PastWords3");
           orgNames1String = info.getString("PastOrgWords1");
           orgNames2String = info.getString("PastOrgWords2");
           orgNames3String = info.getString("PastOrgWords3");

           interests1Int = info.getInt("Interests1");
           interests2Int = info.getInt("Interests2");
           interests3Int = info.getInt("Interests3");
           interests4Int = info.getInt("Interests4");
           names1Int = info.getInt("Past1");
           names2Int = info.getInt("Past2");
           names3Int = info.getInt("Past3");
           orgNames1Int = info.getInt("PastOrg1");
           orgNames2Int = info.getInt("PastOrg2");
           orgNames3Int = info.getInt("PastOrg3");
           langMainInt = info.getInt("SpokenLang1");
           langSecondInt = info.getInt("SpokenLang2");
           langThirdInt = info.getInt("SpokenLang3");

           maritalInt = info.getInt("MaritalStatus");
           pCountryInt = info.getInt("HomeCountry");
           wCountryInt = info.getInt("WorkCountry");
           jobPosInt = info.getInt("WorkPositionIdx");
           sexInt = info.getInt("Sex");

           additionalString = info.getString("About");
           helloMsgString = info.getString("HelloMsg");
           autoResponderString = info.getString("AutoreplayMsg");
           autoresponderCondition = info.getBoolean("Autoreplay");

        } catch (Exception e){
            // finish() only requests closing, so the finally block below still runs on the partly
            // filled fields.
            e.printStackTrace();
            finish();
        } finally {
           // getJobsList must precede initFields because inflateSpinners builds jobValues from
           // jobsList. addDeltaListener comes after the views are filled, and the watchers are
           // attached only after the initial setText calls, so loading values does not populate
           // delta.
           getJobsList();
           initFields();
           addDeltaListener();
        }
    }

    private void initFields(){
        // set not editable fields
        uin.setEnabled(false);
        // Birthday is not typed; the chooseDate picker sets it through onDateSet. Department and
        // position are read-only here; the position spinner edits position.
        pBirth.setEnabled(false);
        wDepartment.setEnabled(false);
        wPosition.setEnabled(false);

        // date picker
        chooseDate.setVisibility(View.VISIBLE);
        // Passing this as the OnDateSetListener routes the chosen date to onDateSet. The picker
        // opens at currentDateTime.
        chooseDate.setOnClickListener(view -> {

            // Calendar.MONTH is zero-based, as is the picker's monthOfYear, so the value passes
            // through unconverted in both directions.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, currentDateTime.get(Calendar.YEAR),
                    currentDateTime.get(Calendar.MONTH), currentDateTime.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
            datePickerDialog.show(getSupportFragmentManager(), "DatePicker Dialog");
        });

        // Hands the text views together with the spinners for the same coded fields (sex,
        // countries, marital status, languages, categories) to Utilities.invertVisibility in one
        // call. The spinners are the views that receive adapters and listeners later.
        Utilities.invertVisibility(Arrays.asList(new View[]{sexText, sex, wCountry, wSpinnerCountry, pMarital, spinnerMarital,
                pCountry, pSpinnerCountry, category1, category2, category3, category4, pastCategory1, pastCategory2,
                pastCategory3, type1, type2, type3, languageMain, languageSecond, languageThird,
                spinnerLangMain, spinnerLangSecond, spinnerLangThird, spinnerCat1, spinnerCat2, spinnerCat3, spinnerCat4,
                spinnerPastCat1, spinnerPastCat2, spinnerPastCat3, spinnerType1, spinnerType2, spinnerType3}), getActivity());

        // initialization EditText for EditProfile
        uin.setText(String.valueOf(uinOwner));
        // Values are written before any CustomWatcher exists, so these setText calls produce no
        // delta entries.
        firstName.setText(firstNameString);
        middleName.setText(middleNameString);
        lastName.setText(lastNameString);
        nickname.setText(nicknameString);
        email.setText(emailString);

        //change password
        if (!Rights.hasRight(80)){
            // Without Rights.hasRight(80) the entry is hidden. Its click listener is still
            // attached below.
            changePassword.setVisibility(View.GONE);
        }
        changePassword.setOnClickListener(view -> showChangePasswordAlert());

        wCompanyName.setText(wCompanyNameString);
        wPosition.setText(wPositionString);
        wDepartment.setText(wDepartmentString);
        wOffice.setText(wOfficeString);
        wPhone.setText(wPhoneString);
        wFax.setText(wFaxString);
        wPager.setText(wPagerString);
        wHouse.setText(wHouseString);
        wState.setText(wStateString);
        wPostal.setText(wPostalString);
        wWebsite.setText(wWebsiteString);

        pBirth.setText(pBirthString);
        pPhone.setText(pPhoneString);
        pFax.setText(pFaxString);
        pMobile.setText(pMobileString);
        pHouse.setText(pHouseString);
        pState.setText(pStateString);
        pPostal.setText(pPostalString);
        pWebsite.setText(pWebsiteString);

        interests1.setText(interests1String);
        interests2.setText(interests2String);
        interests3.setText(interests3String);
        interests4.setText(interests4String);
        names1.setText(names1String);
        names2.setText(names2String);
        names3.setText(names3String);
        orgNames1.setText(orgNames1String);
        orgNames2.setText(orgNames2String);
        orgNames3.setText(orgNames3String);

        // Free-text fields for the about text, the greeting and the autoreply text; their watcher
        // keys are "About", "HelloMessage" and "AutoreplayMessage".
        additional.setText(additionalString);
        helloMessage.setText(helloMsgString);
        autoresponder.setText(autoResponderString);

        // One watcher per field. The watcher picks the baseline and the delta key by the view's
        // id, so a field whose id has no case in afterTextChanged never changes delta.
        firstName.addTextChangedListener(new CustomWatcher(firstName));
        middleName.addTextChangedListener(new CustomWatcher(middleName));
        lastName.addTextChangedListener(new CustomWatcher(lastName));
        nickname.addTextChangedListener(new CustomWatcher(nickname));
        email.addTextChangedListener(new CustomWatcher(email));
        wCompanyName.addTextChangedListener(new CustomWatcher(wCompanyName));
        wPosition.addTextChangedListener(new CustomWatcher(wPosition));
        wDepartment.addTextChangedListener(new CustomWatcher(wDepartment));
        wOffice.addTextChangedListener(new CustomWatcher(wOffice));
        wPhone.addTextChangedListener(new CustomWatcher(wPhone));
        wFax.addTextChangedListener(new CustomWatcher(wFax));
        wPager.addTextChangedListener(new CustomWatcher(wPager));
        wHouse.addTextChangedListener(new CustomWatcher(wHouse));
        wState.addTextChangedListener(new CustomWatcher(wState));
        wPostal.addTextChangedListener(new CustomWatcher(wPostal));
        wWebsite.addTextChangedListener(new CustomWatcher(wWebsite));
        // pBirth and wPosition have no case in afterTextChanged. Their changes reach delta through
        // onDateSet and the position spinner instead.
        pBirth.addTextChangedListener(new CustomWatcher(pBirth));
        pPhone.addTextChangedListener(new CustomWatcher(pPhone));
        pFax.addTextChangedListener(new CustomWatcher(pFax));
        pMobile.addTextChangedListener(new CustomWatcher(pMobile));
        pHouse.addTextChangedListener(new CustomWatcher(pHouse));
        pState.addTextChangedListener(new CustomWatcher(pState));
        pPostal.addTextChangedListener(new CustomWatcher(pPostal));
        pWebsite.addTextChangedListener(new CustomWatcher(pWebsite));
        interests1.addTextChangedListener(new CustomWatcher(interests1));
        interests2.addTextChangedListener(new CustomWatcher(interests2));
        interests3.addTextChangedListener(new CustomWatcher(interests3));
        interests4.addTextChangedListener(new CustomWatcher(interests4));
        names1.addTextChangedListener(new CustomWatcher(names1));
        names2.addTextChangedListener(new CustomWatcher(names2));
        names3.addTextChangedListener(new CustomWatcher(names3));
        orgNames1.addTextChangedListener(new CustomWatcher(orgNames1));
        orgNames2.addTextChangedListener(new CustomWatcher(orgNames2));
        orgNames3.addTextChangedListener(new CustomWatcher(orgNames3));
        additional.addTextChangedListener(new CustomWatcher(additional));
        helloMessage.addTextChangedListener(new CustomWatcher(helloMessage));
        autoresponder.addTextChangedListener(new CustomWatcher(autoresponder));

        additional.setHint(string(R.string.additional));
        helloMessage.setHint(string(R.string.welcome_message_in_the_private_conversation));
        autoresponder.setHint(string(R.string.autoresponder));

        // Adapters must be set before setSelection, otherwise the selections below have nothing to
        // select.
        inflateSpinners();
        // Loaded codes are used directly as positions. In maps built as -1 then 1..n, position p
        // holds key p for p ≥ 1. For example, interests1Int 4 selects key 4, matching the
        // baseline, so the listener removes rather than adds "Interests1".
        spinnerCat1.setSelection(interests1Int);
        spinnerCat2.setSelection(interests2Int);
        spinnerCat3.setSelection(interests3Int);
        spinnerCat4.setSelection(interests4Int);
        spinnerPastCat1.setSelection(names1Int);
        spinnerPastCat2.setSelection(names2Int);
        spinnerPastCat3.setSelection(names3Int);
        spinnerType1.setSelection(orgNames1Int);
        spinnerType2.setSelection(orgNames2Int);
        spinnerType3.setSelection(orgNames3Int);
        spinnerLangMain.setSelection(langMainInt);
        spinnerLangSecond.setSelection(langSecondInt);
        spinnerLangThird.setSelection(langThirdInt);
        spinnerMarital.setSelection(maritalInt);
        pSpinnerCountry.setSelection(pCountryInt);
        wSpinnerCountry.setSelection(wCountryInt);
        sex.setSelection(sexInt);
        // Converts the job key to a position through the map's key order. With keys [-1, 5, 9] and
        // jobPosInt 9, the position is 2. A key not in the map gives indexOf -1.
        spinnerPosition.setSelection(new ArrayList<>(jobValues.keySet()).indexOf(jobPosInt));

        // On this page the status view is replaced by the autoreply checkbox.
        status.setVisibility(View.GONE);
        checkState.setVisibility(View.VISIBLE);

        // The initial check state is set before the change listener is attached, so it does not
        // touch delta.
        if (autoresponderCondition){
            checkState.setChecked(true);
            checkState.setText(string(R.string.on));
        } else {
            checkState.setChecked(false);
            checkState.setText(string(R.string.off));
        }

        // Keeps "Autoreply" in delta only while the box differs from the loaded flag, and relabels
        // the box on or off on every toggle.
        checkState.setOnCheckedChangeListener((compoundButton, state) -> {
            if (autoresponderCondition == state){
                delta.remove("Autoreplay");
            } else {
                delta.put("Autoreplay", state);
            }
            if (state){
                checkState.setText(string(R.string.on));
            } else {
                checkState.setText(string(R.string.off));
            }
        });
    }

    /**
     * Copies view references out of the page bindings into the fields the rest of the class uses.
     * changePassword is the one view taken from the root binding rather than a page.
     */
    private void bindFields() {
        firstName = bM.firstName;
        middleName = bM.middleName;
        lastName = bM.lastName;
        nickname = bM.nickname;
        email = bM.email;
        uin = bM.uin;
        sexText = bM.sex;
        sex = bM.spinnerSex;

        changePassword = b.changePassword;

        wCompanyName = bW.companyName;
        wDepartment = bW.department;
        wOffice = bW.office;
        wPhone = bW.phone;
        wFax = bW.fax;
        wPager = bW.pager;
        wHouse = bW.house;
        wState = bW.state;
        wPostal = bW.postal;
        wCountry = bW.country;
        wWebsite = bW.website;
        wPosition = bW.position;
        wSpinnerCountry = bW.wSpinnerCountry;
        spinnerPosition = bW.spinnerPosition;

        pBirth = bP.birth;
        pMarital = bP.marital;
        pPhone = bP.pPhone;
        pFax = bP.pFax;
        pMobile = bP.pMobile;
        pHouse = bP.pHouse;
        pState = bP.pState;
        pPostal = bP.pPostal;
        pCountry = bP.pCountry;
        pWebsite = bP.pWebsite;
        spinnerMarital = bP.spinnerMarital;
        pSpinnerCountry = bP.pSpinnerCountry;
        chooseDate = bP.chooseDate;

        languageMain = bI.languageMain;
        languageSecond = bI.languageSecond;
        languageThird = bI.languageThird;
        category1 = bI.category1;
        category2 = bI.category2;
        category3 = bI.category3;
        category4 = bI.category4;
        interests1 = bI.interests1;
        interests2 = bI.interests2;
        interests3 = bI.interests3;
        interests4 = bI.interests4;
        pastCategory1 = bI.pastCategory1;
        pastCategory2 = bI.pastCategory2;
        pastCategory3 = bI.pastCategory3;
        names1 = bI.names1;
        names2 = bI.names2;
        names3 = bI.names3;
        type1 = bI.type1;
        type2 = bI.type2;
        type3 = bI.type3;
        orgNames1 = bI.orgNames1;
        orgNames2 = bI.orgNames2;
        orgNames3 = bI.orgNames3;
        spinnerLangMain = bI.spinnerLangMain;
        spinnerLangSecond = bI.spinnerLangSecond;
        spinnerLangThird = bI.spinnerLangThird;
        spinnerCat1 = bI.spinnerCat1;
        spinnerCat2 = bI.spinnerCat2;
        spinnerCat3 = bI.spinnerCat3;
        spinnerCat4 = bI.spinnerCat4;
        spinnerPastCat1 = bI.spinnerPastCat1;
        spinnerPastCat2 = bI.spinnerPastCat2;
        spinnerPastCat3 = bI.spinnerPastCat3;
        spinnerType1 = bI.spinnerType1;
        spinnerType2 = bI.spinnerType2;
        spinnerType3 = bI.spinnerType3;

        additional = bA.additional;
        helloMessage = bA.helloMessage;
        status = bA.condition;
        autoresponder = bA.autoresponder;
        checkState = bA.checkState;
    }

    /**
     * Fills the option maps, builds one adapter per map, attaches them, and installs one selection
     * listener per spinner. Each listener keeps a single delta key in step with its spinner.
     */
    @SuppressWarnings("unchecked")
    private void inflateSpinners() {
        sexValues.put(Constants.Gender.UNKNOWN, string(R.string.unknown));
        sexValues.put(Constants.Gender.MAN, string(R.string.male));
        sexValues.put(Constants.Gender.WOMAN, string(R.string.female));
        maritalValues.put(-1, string(R.string.nothing_selected));
        // Labels come from TextUtils.getResourceById under a group name and index. This loop adds
        // keys 1 through 7; the later loops add 1–244 for countries, 1–69 for languages, 1–50 for
        // interests, 1–8 for past and 1–19 for org types.
        for (int i = 1; i < 8; ++i) maritalValues.put(i, TextUtils.getResourceById("marital", i));
        countryValues.put(-1, string(R.string.nothing_selected));
        for (int i = 1; i < 245; ++i) countryValues.put(i, TextUtils.getResourceById("countries", i));
        langValues.put(-1, string(R.string.nothing_selected));
        for (int i = 1; i < 70; ++i) langValues.put(i, TextUtils.getResourceById("languages", i));
        interestsValues.put(-1, string(R.string.nothing_selected));
        for (int i = 1; i < 51; ++i) interestsValues.put(i, TextUtils.getResourceById("privacy_interests", i));
        pastValues.put(-1, string(R.string.nothing_selected));
        for (int i = 1; i < 9; ++i) pastValues.put(i, TextUtils.getResourceById("past", i));
        pastOrgValues.put(-1, string(R.string.nothing_selected));
        for (int i = 1; i < 20; ++i) pastOrgValues.put(i, TextUtils.getResourceById("past_org_types", i));

        // Job keys are the server indices parsed from JobPositionsList, not consecutive numbers,
        // which is why initFields maps jobPosInt to a position via the key order.
        jobValues.put(-1, string(R.string.nothing_selected));
        for (Job job : jobsList) {
            jobValues.put(job.idx, job.name);
        }

        // Only the placeholder is present when no jobs were parsed, so the position spinner is
        // disabled.
        if (jobValues.size() == 1) {
            spinnerPosition.setEnabled(false);
        }

        sexAdapter = new LinkedHashMapAdapter<>(getActivity(), R.layout.spinner_item, R.id.text, sexValues);
        maritalAdapter = new LinkedHashMapAdapter<>(getActivity(), R.layout.spinner_item, R.id.text, maritalValues, 2);
        countryAdapter = new LinkedHashMapAdapter<>(getActivity(), R.layout.spinner_item, R.id.text, countryValues, 2);
        langAdapter = new LinkedHashMapAdapter<>(getActivity(), R.layout.spinner_item, R.id.text, langValues, 2);
        interestsAdapter = new LinkedHashMapAdapter<>(getActivity(), R.layout.spinner_item, R.id.text, interestsValues, 2);
        pastAdapter = new LinkedHashMapAdapter<>(getActivity(), R.layout.spinner_item, R.id.text, pastValues, 2);
        pastOrgAdapter = new LinkedHashMapAdapter<>(getActivity(), R.layout.spinner_item, R.id.text, pastOrgValues, 2);
        jobAdapter  = new LinkedHashMapAdapter<>(getActivity(), R.layout.spinner_item, R.id.text, jobValues, 2);

        sexAdapter.setDropDownViewResource(R.layout.spinner_item_no_arrow);
        maritalAdapter.setDropDownViewResource(R.layout.spinner_item_no_arrow);
        countryAdapter.setDropDownViewResource(R.layout.spinner_item_no_arrow);
        langAdapter.setDropDownViewResource(R.layout.spinner_item_no_arrow);
        interestsAdapter.setDropDownViewResource(R.layout.spinner_item_no_arrow);
        pastAdapter.setDropDownViewResource(R.layout.spinner_item_no_arrow);
        pastOrgAdapter.setDropDownViewResource(R.layout.spinner_item_no_arrow);
        jobAdapter.setDropDownViewResource(R.layout.spinner_item_no_arrow);

        // Countries, languages, interests, past and org-type spinners share adapters. Each spinner
        // keeps its own selection, and each listener below reads its own spinner.
        sex.setAdapter(sexAdapter);
        spinnerMarital.setAdapter(maritalAdapter);
        spinnerPosition.setAdapter(jobAdapter);
        pSpinnerCountry.setAdapter(countryAdapter);
        wSpinnerCountry.setAdapter(countryAdapter);
        spinnerLangMain.setAdapter(langAdapter);
        spinnerLangSecond.setAdapter(langAdapter);
        spinnerLangThird.setAdapter(langAdapter);
        spinnerCat1.setAdapter(interestsAdapter);
        spinnerCat2.setAdapter(interestsAdapter);
        spinnerCat3.setAdapter(interestsAdapter);
        spinnerCat4.setAdapter(interestsAdapter);
        spinnerPastCat1.setAdapter(pastAdapter);
        spinnerPastCat2.setAdapter(pastAdapter);
        spinnerPastCat3.setAdapter(pastAdapter);
        spinnerType1.setAdapter(pastOrgAdapter);
        spinnerType2.setAdapter(pastOrgAdapter);
        spinnerType3.setAdapter(pastOrgAdapter);

        // Every spinner on the screen gets a transparent background.
        sex.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerMarital.setBackgroundColor(getResources().getColor(R.color.transparent));
        pSpinnerCountry.setBackgroundColor(getResources().getColor(R.color.transparent));
        wSpinnerCountry.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerPosition.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerLangMain.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerLangSecond.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerLangThird.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerCat1.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerCat2.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerCat3.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerCat4.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerPastCat1.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerPastCat2.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerPastCat3.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerType1.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerType2.setBackgroundColor(getResources().getColor(R.color.transparent));
        spinnerType3.setBackgroundColor(getResources().getColor(R.color.transparent));

        // Each listener follows the same pattern. It takes the selected Map.Entry, compares its
        // key with the loaded code, and puts or removes one delta key. For example, with sexInt 1,
        // choosing the entry with key 2 puts "Sex"=2, and returning to key 1 removes it.
        sex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Re-selects the position the callback just reported; the selected item read
                    // next is that same entry.
                    sex.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) sex.getSelectedItem();
                    if(!((Integer) selectedItem.getKey()).equals(sexInt)){
                        delta.put("Sex", selectedItem.getKey());
                    } else {
                        delta.remove("Sex");
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerMarital.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerMarital.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerMarital.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(maritalInt)){
                    delta.put("MaritalStatus", selectedItem.getKey());
                } else {
                    delta.remove("MaritalStatus");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        pSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                pSpinnerCountry.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) pSpinnerCountry.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(pCountryInt)){
                    delta.put("HomeCountry", selectedItem.getKey());
                } else {
                    delta.remove("HomeCountry");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        wSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                wSpinnerCountry.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) wSpinnerCountry.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(wCountryInt)){
                    delta.put("WorkCountry", selectedItem.getKey());
                } else {
                    delta.remove("WorkCountry");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Index and name are put and removed as a pair, so save() never sends a new
        // WorkPositionIdx with the old WorkPosition text. The selected entry is read before
        // setSelection(i), which re-selects the same position.
        spinnerPosition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Map.Entry selectedItem = (Map.Entry) spinnerPosition.getSelectedItem();
                spinnerPosition.setSelection(i);
                if(!((Integer) selectedItem.getKey()).equals(jobPosInt)){
                    delta.put("WorkPositionIdx", ((Map.Entry) spinnerPosition.getSelectedItem()).getKey());
                    delta.put("WorkPosition", ((Map.Entry) spinnerPosition.getSelectedItem()).getValue());
                } else {
                    delta.remove("WorkPositionIdx");
                    delta.remove("WorkPosition");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerLangMain.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerLangMain.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerLangMain.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(langMainInt)){
                    delta.put("SpokenLang1", selectedItem.getKey());
                } else {
                    delta.remove("SpokenLang1");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerLangSecond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerLangSecond.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerLangSecond.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(langSecondInt)){
                    delta.put("SpokenLang2", selectedItem.getKey());
                } else {
                    delta.remove("SpokenLang2");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerLangThird.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerLangThird.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerLangThird.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(langThirdInt)){
                    delta.put("SpokenLang3", selectedItem.getKey());
                } else {
                    delta.remove("SpokenLang3");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerCat1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerCat1.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerCat1.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(interests1Int)){
                    delta.put("Interests1", selectedItem.getKey());
                } else {
                    delta.remove("Interests1");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerCat2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerCat2.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerCat2.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(interests2Int)){
                    delta.put("Interests2", selectedItem.getKey());
                } else {
                    delta.remove("Interests2");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerCat3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerCat3.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerCat3.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(interests3Int)){
                    delta.put("Interests3", selectedItem.getKey());
                } else {
                    delta.remove("Interests3");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerCat4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerCat4.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerCat4.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(interests4Int)){
                    delta.put("Interests4", selectedItem.getKey());
                } else {
                    delta.remove("Interests4");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerPastCat1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerPastCat1.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerPastCat1.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(names1Int)){
                    delta.put("Past1", selectedItem.getKey());
                } else {
                    delta.remove("Past1");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerPastCat2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerPastCat2.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerPastCat2.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(names2Int)){
                    delta.put("Past2", selectedItem.getKey());
                } else {
                    delta.remove("Past2");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerPastCat3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerPastCat3.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerPastCat3.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(names3Int)){
                    delta.put("Past3", selectedItem.getKey());
                } else {
                    delta.remove("Past3");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerType1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerType1.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerType1.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(orgNames1Int)){
                    delta.put("PastOrg1", selectedItem.getKey());
                } else {
                    delta.remove("PastOrg1");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerType2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerType2.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerType2.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(orgNames2Int)){
                    delta.put("PastOrg2", selectedItem.getKey());
                } else {
                    delta.remove("PastOrg2");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerType3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerType3.setSelection(i);
                Map.Entry selectedItem = (Map.Entry) spinnerType3.getSelectedItem();
                if(!((Integer) selectedItem.getKey()).equals(orgNames3Int)){
                    delta.put("PastOrg3", selectedItem.getKey());
                } else {
                    delta.remove("PastOrg3");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Drives the save item from the size of delta: shown after a put leaves it non-empty, hidden
     * after a remove empties it. A clear only logs, so the item keeps its state then. It depends
     * on menu having been set by onCreateOptionsMenu.
     */
    private void addDeltaListener() {
        delta.setOnEventListener(new ObservableHashMap.OnEventListener<String, Object>() {
            @Override
            public void onClear(ObservableHashMap<String, Object> observableHashMap) {
                Log.e("DELTA_CLEAR", "SIZE: " + observableHashMap.size());
            }

            @Override
            public void onPut(ObservableHashMap<String, Object> observableHashMap, String s, Object o) {
                Log.e("DELTA_PUT", "SIZE: " + observableHashMap.size());
                if(observableHashMap.size() > 0){
                    menu.getItem(0).setVisible(true);
                }
            }

            @Override
            public void onRemove(ObservableHashMap<String, Object> observableHashMap, String s, Object o) {
                Log.e("DELTA_REMOVE", "SIZE: " + observableHashMap.size());
                if (observableHashMap.size() == 0){
                    menu.getItem(0).setVisible(false);
                }
            }
        });
    }

    /**
     * Parses the flat token list into Job records, three tokens per job. Tokens ["3", "Dev", "0",
     * "7", "QA", "1"] give Job(3, "Dev", 0) and Job(7, "QA", 1). A non-numeric index or flag
     * throws NumberFormatException, and a token count not divisible by three throws
     * IndexOutOfBoundsException; either escapes the finally block in onCreate.
     */
    private void getJobsList() {
        if (jobPosList.isEmpty()) {
            return;
        }

        // entries come in triples: index, name, team lead flag
        String[] list = jobPosList.split("\u2022");

        jobs.addAll(Arrays.asList(list));

        while (jobs.size() > 0) {
            jobsList.add(new Job(Integer.parseInt(jobs.get(0)), jobs.get(1), Integer.parseInt(jobs.get(2))));
            // Each remove(0) shifts the list left, so three removals at index 0 drop exactly the
            // triple just read.
            jobs.remove(0);
            jobs.remove(0);
            jobs.remove(0);
        }
    }

    /**
     * Builds a complete record rather than a diff. Each key takes the delta value when present and
     * the loaded value otherwise; UIN, avatar and GMT (from MCOptions.getUTC) are always sent, and
     * the city fields as empty strings. The result arrives later through profileSaved or
     * changeIdData, which close the screen; delta is not cleared here.
     */
    private void save() {
        JSONObject uinInfo = new JSONObject();

        // creating UinInfo
        try {
            uinInfo.put("UIN", uinOwner)
                    .put("Nick", delta.containsKey("Nick") ? delta.get("Nick") : nicknameString)
                    .put("FirstName", delta.containsKey("FirstName") ? delta.get("FirstName") : firstNameString)
                    .put("LastName", delta.containsKey("LastName") ? delta.get("LastName") : lastNameString)
                    .put("MiddleName", delta.containsKey("MiddleName") ? delta.get("MiddleName") : middleNameString)
                    .put("Sex", delta.containsKey("Sex") ? delta.get("Sex") : sexInt)
                    .put("Avatar", avatar)
                    .put("Email", delta.containsKey("Email") ? delta.get("Email") : emailString)
                    .put("Birthday", delta.containsKey("Birthday") ? delta.get("Birthday") : pBirthString)
                    .put("MaritalStatus", delta.containsKey("MaritalStatus") ? delta.get("MaritalStatus") : maritalInt)
                    .put("HomePhone", delta.containsKey("HomePhone") ? delta.get("HomePhone") : pPhoneString)
                    .put("HomeFax", delta.containsKey("HomeFax") ? delta.get("HomeFax") : pFaxString)
                    .put("HomeCellular", delta.containsKey("HomeCellular") ? delta.get("HomeCellular") : pMobileString)
                    .put("HomeStreetAddress", delta.containsKey("HomeStreetAddress") ? delta.get("HomeStreetAddress") : pHouseString)
                    .put("HomeCity", "")
                    .put("HomeState", delta.containsKey("HomeState") ? delta.get("HomeState") : pStateString)
                    .put("HomeZIP", delta.containsKey("HomeZIP") ? delta.get("HomeZIP") : pPostalString)
                    .put("HomeCountry", delta.containsKey("HomeCountry") ? delta.get("HomeCountry") : pCountryInt)
                    .put("HomeWWW", delta.containsKey("HomeWWW") ? delta.get("HomeWWW") : pWebsiteString)
                    .put("WorkCompanyName", delta.containsKey("WorkCompanyName") ? delta.get("WorkCompanyName") : wCompanyNameString)
                    .put("WorkPosition", delta.containsKey("WorkPosition") ? delta.get("WorkPosition") : wPositionString)
                    .put("WorkPositionIdx", delta.containsKey("WorkPositionIdx") ? delta.get("WorkPositionIdx") : jobPosInt)
                    .put("WorkOffice", delta.containsKey("WorkOffice") ? delta.get("WorkOffice") : wOfficeString)
                    .put("WorkPhone", delta.containsKey("WorkPhone") ? delta.get("WorkPhone") : wPhoneString)
                    .put("WorkFax", delta.containsKey("WorkFax") ? delta.get("WorkFax") : wFaxString)
                    .put("WorkPager", delta.containsKey("WorkPager") ? delta.get("WorkPager") : wPagerString)
                    .put("WorkStreetAddress", delta.containsKey("WorkStreetAddress") ? delta.get("WorkStreetAddress") : wHouseString)
                    .put("WorkCity", "")
                    .put("WorkState", delta.containsKey("WorkState") ? delta.get("WorkState") : wStateString)
                    .put("WorkZIP", delta.containsKey("WorkZIP") ? delta.get("WorkZIP") : wPostalString)
                    .put("WorkCountry", delta.containsKey("WorkCountry") ? delta.get("WorkCountry") : wCountryInt)
                    .put("WorkWWW", delta.containsKey("WorkWWW") ? delta.get("WorkWWW") : wWebsiteString)
                    .put("SpokenLang1", delta.containsKey("SpokenLang1") ? delta.get("SpokenLang1") : langMainInt)
                    .put("SpokenLang2", delta.containsKey("SpokenLang2") ? delta.get("SpokenLang2") : langSecondInt)
                    .put("SpokenLang3", delta.containsKey("SpokenLang3") ? delta.get("SpokenLang3") : langThirdInt)
                    .put("Interests1", delta.containsKey("Interests1") ? delta.get("Interests1") : interests1Int)
                    .put("Interests2", delta.containsKey("Interests2") ? delta.get("Interests2") : interests2Int)
                    .put("Interests3", delta.containsKey("Interests3") ? delta.get("Interests3") : interests3Int)
                    .put("Interests4", delta.containsKey("Interests4") ? delta.get("Interests4") : interests4Int)
                    .put("InterestsWords1", delta.containsKey("InterestsWords1") ? delta.get("InterestsWords1") : interests1String)
                    .put("InterestsWords2", delta.containsKey("InterestsWords2") ? delta.get("InterestsWords2") : interests2String)
                    .put("InterestsWords3", delta.containsKey("InterestsWords3") ? delta.get("InterestsWords3") : interests3String)
                    .put("InterestsWords4", delta.containsKey("InterestsWords4") ? delta.get("InterestsWords4") : interests4String)
                    .put("Past1", delta.containsKey("Past1") ? delta.get("Past1") : names1Int)
                    .put("Past2", delta.containsKey("Past2") ? delta.get("Past2") : names2Int)
                    .put("Past3", delta.containsKey("Past3") ? delta.get("Past3") : names3Int)
                    .put("PastWords1", delta.containsKey("PastWords1") ? delta.get("PastWords1") : names1String)
                    .put("PastWords2", delta.containsKey("PastWords2") ? delta.get("PastWords2") : names2String)
                    .put("PastWords3", delta.containsKey("PastWords3") ? delta.get("PastWords3") : names3String)
                    .put("PastOrg1", delta.containsKey("PastOrg1") ? delta.get("PastOrg1") : orgNames1Int)
                    .put("PastOrg2", delta.containsKey("PastOrg2") ? delta.get("PastOrg2") : orgNames2Int)
                    .put("PastOrg3", delta.containsKey("PastOrg3") ? delta.get("PastOrg3") : orgNames3Int)
                    .put("PastOrgWords1", delta.containsKey("PastOrgWords1") ? delta.get("PastOrgWords1") : orgNames1String)
                    .put("PastOrgWords2", delta.containsKey("PastOrgWords2") ? delta.get("PastOrgWords2") : orgNames2String)
                    .put("PastOrgWords3", delta.containsKey("PastOrgWords3") ? delta.get("PastOrgWords3") : orgNames3String)
                    .put("GMT", MCOptions.getUTC())
                    .put("About", delta.containsKey("About") ? delta.get("About") : additionalString)
                    .put("HelloMessage", delta.containsKey("HelloMessage") ? delta.get("HelloMessage") : helloMsgString)
                    .put("AutoreplayMessage", delta.containsKey("AutoreplayMessage") ? delta.get("AutoreplayMessage") : autoResponderString)
                    .put("Autoreplay", delta.containsKey("Autoreplay") ? delta.get("Autoreplay") : autoresponderCondition);

            // Reached only if every put succeeded. A JSONException skips the send and is only
            // printed.
            CommandsExecutor.getInstance().setUinInfo(uinInfo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the menu for the delta listener and starts with the save item hidden, since delta is
     * empty at this point.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.edit_profile_menu, menu);
        this.menu = menu;
        menu.getItem(0).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Home closes immediately when nothing changed and otherwise asks first via
        // showCancelDialog. Save sends the record without closing; closing waits for the server
        // callback.
        switch (item.getItemId()){
            case android.R.id.home:
                if(delta.isEmpty()){
                    finish();
                } else {
                    showCancelDialog();
                }
                break;
            case R.id.save:
                save();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected ViewBinding getRootView() {
        return b;
    }

    /**
     * Shorthand for a string resource lookup, used throughout for labels, hints and errors.
     */
    private String string(int id){
        return getResources().getString(id);
    }

    /**
     * Stores the picked date, formats it, and keeps "Birthday" in delta only when it differs from
     * the loaded birthday.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                          int dayOfMonth) {
        currentDateTime.set(Calendar.YEAR, year);
        currentDateTime.set(Calendar.MONTH, monthOfYear);
        currentDateTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // In formatting, a run of three 'y' prints at least three digits, so 5 March 1990 becomes
        // "05.03.1990". The result is compared to pBirthString as plain text, so both must use the
        // same layout to count as equal.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyy");
        String date = sdf.format(currentDateTime.getTime());
        if (!pBirthString.equals(date)){
            delta.put("Birthday", date);

        } else {
            delta.remove("Birthday");
        }
        // Updates the display after delta. pBirth's watcher has no matching case, so this setText
        // does not touch delta again.
        pBirth.setText(date);
    }

    @Override
    public void profileSaved() {
        // The callback may arrive off the main thread, so the result, toast and finish run on the
        // UI thread. The "update" extra tells the caller to refresh.
        runOnUiThread(() -> {
            setResult(RESULT_OK, new Intent()
                    .putExtra("update", true));
            Toast.makeText(getActivity(), "Changes saved", Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    @Override
    public void passwordChanged(String password) {
        // Dismisses only if the dialog is still showing; the user may have cancelled it before the
        // reply came.
        runOnUiThread(() -> {

            Toast.makeText(getActivity(), "Password changed", Toast.LENGTH_SHORT).show();
            if (changePasswordDialog.isShowing()) {
                changePasswordDialog.dismiss();
            }
        });
    }

    @Override
    public void changeIdData(User user) {
        // Reacts only to a change for the profile being edited; updates for other users are
        // ignored. The closing sequence matches profileSaved.
        if(user.getUin().equals(uinOwner)){
            runOnUiThread(() -> {
                setResult(RESULT_OK, new Intent()
                        .putExtra("update", true));
                Toast.makeText(getActivity(), "Changes saved", Toast.LENGTH_SHORT).show();
                finish();
            });
        }
    }

    @Override
    public void computerInfo(String computerInfo) {

    }

    @Override
    public void activeProcess(String processName) {

    }

    @Override
    public void userData(String user, boolean self) {

    }

    /**
     * Inner (non-static) class so it can read the outer baseline strings and write the shared
     * delta. The view given to the constructor selects the branch by its id.
     */
    @SuppressWarnings("SameParameterValue")
    public class CustomWatcher implements TextWatcher {
        private View view;
        public CustomWatcher(View view){
            this.view = view;
        }

        @Override
        public void beforeTextChanged (CharSequence s,int start, int count, int after){}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable){
            // Every branch puts the text under its JSON key when it differs from the loaded string
            // and removes the key when it matches again. With firstNameString "Ann", typing "Anna"
            // puts FirstName="Anna", and deleting back to "Ann" removes it; if that empties delta,
            // the save item hides.
            String text = editable.toString();
            switch (view.getId()){
                case R.id.firstName:
                    if (!text.equals(firstNameString)){
                        delta.put("FirstName", text);
                    } else {
                        delta.remove("FirstName");
                    }
                    break;
                case R.id.middleName:
                    if (!text.equals(middleNameString)){
                        delta.put("MiddleName", text);
                    } else {
                        delta.remove("MiddleName");
                    }
                    break;
                case R.id.lastName:
                    if (!text.equals(lastNameString)){
                        delta.put("LastName", text);
                    } else {
                        delta.remove("LastName");
                    }
                    break;
                case R.id.nickname:
                    if (!text.equals(nicknameString)){
                        delta.put("Nick", text);
                    } else {
                        delta.remove("Nick");
                    }
                    break;
                case R.id.email:
                    if (!text.equals(emailString)){
                        delta.put("Email", text);
                    } else {
                        delta.remove("Email");
                    }
                    break;
                case R.id.companyName:
                    if (!text.equals(wCompanyNameString)){
                        delta.put("WorkCompanyName", text);
                    } else {
                        delta.remove("WorkCompanyName");
                    }
                    break;
                // The department field is disabled in initFields, so this branch runs only for
                // programmatic text changes, under the key "WorkDivDept".
                case R.id.department:
                    if (!text.equals(wDepartmentString)){
                        delta.put("WorkDivDept", text);
                    } else {
                        delta.remove("WorkDivDept");
                    }
                    break;
                case R.id.office:
                    if (!text.equals(wOfficeString)){
                        delta.put("WorkOffice", text);
                    } else {
                        delta.remove("WorkOffice");
                    }
                    break;
                case R.id.phone:
                    if (!text.equals(wPhoneString)){
                        delta.put("WorkPhone", text);
                    } else {
                        delta.remove("WorkPhone");
                    }
                    break;
                case R.id.fax:
                    if (!text.equals(wFaxString)){
                        delta.put("WorkFax", text);
                    } else {
                        delta.remove("WorkFax");
                    }
                    break;
                case R.id.pager:
                    if (!text.equals(wPagerString)){
                        delta.put("WorkPager", text);
                    } else {
                        delta.remove("WorkPager");
                    }
                    break;
                case R.id.house:
                    if (!text.equals(wHouseString)){
                        delta.put("WorkStreetAddress", text);
                    } else {
                        delta.remove("WorkStreetAddress");
                    }
                    break;
                case R.id.state:
                    if (!text.equals(wStateString)){
                        delta.put("WorkState", text);
                    } else {
                        delta.remove("WorkState");
                    }
                    break;
                case R.id.postal:
                    if (!text.equals(wPostalString)){
                        delta.put("WorkZIP", text);
                    } else {
                        delta.remove("WorkZIP");
                    }
                    break;
                case R.id.website:
                    if (!text.equals(wWebsiteString)){
                        delta.put("WorkWWW", text);
                    } else {
                        delta.remove("WorkWWW");
                    }
                    break;
                case R.id.p_phone:
                    if (!text.equals(pPhoneString)){
                        delta.put("HomePhone", text);
                    } else {
                        delta.remove("HomePhone");
                    }
                    break;
                case R.id.p_fax:
                    if (!text.equals(pFaxString)){
                        delta.put("HomeFax", text);
                    } else {
                        delta.remove("HomeFax");
                    }
                    break;
                case R.id.p_mobile:
                    if (!text.equals(pMobileString)){
                        delta.put("HomeCellular", text);
                    } else {
                        delta.remove("HomeCellular");
                    }
                    break;
                case R.id.p_house:
                    if (!text.equals(pHouseString)){
                        delta.put("HomeStreetAddress", text);
                    } else {
                        delta.remove("HomeStreetAddress");
                    }
                    break;
                case R.id.p_state:
                    if (!text.equals(pStateString)){
                        delta.put("HomeState", text);
                    } else {
                        delta.remove("HomeState");
                    }
                    break;
                case R.id.p_postal:
                    if (!text.equals(pPostalString)){
                        delta.put("HomeZIP", text);
                    } else {
                        delta.remove("HomeZIP");
                    }
                    break;
                case R.id.p_website:
                    if (!text.equals(pWebsiteString)){
                        delta.put("HomeWWW", text);
                    } else {
                        delta.remove("HomeWWW");
                    }
                    break;
                case R.id.interests1:
                    if (!text.equals(interests1String)){
                        delta.put("InterestsWords1", text);
                    } else {
                        delta.remove("InterestsWords1");
                    }
                    break;
                case R.id.interests2:
                    if (!text.equals(interests2String)){
                        delta.put("InterestsWords2", text);
                    } else {
                        delta.remove("InterestsWords2");
                    }
                    break;
                case R.id.interests3:
                    if (!text.equals(interests3String)){
                        delta.put("InterestsWords3", text);
                    } else {
                        delta.remove("InterestsWords3");
                    }
                    break;
                case R.id.interests4:
                    if (!text.equals(interests4String)){
                        delta.put("InterestsWords4", text);
                    } else {
                        delta.remove("InterestsWords4");
                    }
                    break;
                case R.id.names1:
                    if (!text.equals(names1String)){
                        delta.put("PastWords1", text);
                    } else {
                        delta.remove("PastWords1");
                    }
                    break;
                case R.id.names2:
                    if (!text.equals(names2String)){
                        delta.put("PastWords2", text);
                    } else {
                        delta.remove("PastWords2");
                    }
                    break;
                case R.id.names3:
                    if (!text.equals(names3String)){
                        delta.put("PastWords3", text);
                    } else {
                        delta.remove("PastWords3");
                    }
                    break;
                case R.id.orgNames1:
                    if (!text.equals(orgNames1String)){
                        delta.put("PastOrgWords1", text);
                    } else {
                        delta.remove("PastOrgWords1");
                    }
                    break;
                case R.id.orgNames2:
                    if (!text.equals(orgNames2String)){
                        delta.put("PastOrgWords2", text);
                    } else {
                        delta.remove("PastOrgWords2");
                    }
                    break;
                case R.id.orgNames3:
                    if (!text.equals(orgNames3String)){
                        delta.put("PastOrgWords3", text);
                    } else {
                        delta.remove("PastOrgWords3");
                    }
                    break;
                // The about, greeting and autoreply texts use the keys save() reads: "About",
                // "HelloMessage" and "AutoreplayMessage".
                case R.id.additional:
                    if(!text.equals(additionalString)){
                        delta.put("About", text);
                    } else {
                        delta.remove("About");
                    }
                    break;
                case R.id.helloMessage:
                    if(!text.equals(helloMsgString)){
                        delta.put("HelloMessage", text);
                    } else {
                        delta.remove("HelloMessage");
                    }
                    break;
                case R.id.autoresponder:
                    if(!text.equals(autoResponderString)){
                        delta.put("AutoreplayMessage", text);
                    } else {
                        delta.remove("AutoreplayMessage");
                    }
                    break;
            }
        }
    }

    /**
     * Lists pending edits sorted by key, one line per entry in the form "key" : "value", then
     * offers discard or save. The only caller opens it when delta is non-empty, so the builder has
     * at least one trailing newline for the delete to remove.
     */
    private void showCancelDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View layoutView = getLayoutInflater().inflate(R.layout.dialog_cancel_editing_profile, null, false);
        layoutView.setBackgroundColor(getResources().getColor(R.color.transparent));
        alertDialogBuilder.setView(layoutView);

        // TreeMap copies delta and orders it by key, so the list reads alphabetically regardless
        // of edit order.
        TreeMap<String, Object> sortedDelta = new TreeMap<>(delta);
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, Object> entry : sortedDelta.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            stringBuilder.append("\"").append(key).append("\"").append(" : ").append("\"").append(value.toString()).append("\"").append("\n");
        }
        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());

        // Stored in the field so the button lambdas can dismiss it. The buttons live in the custom
        // layout and are wired once the dialog is shown.
        dialog = alertDialogBuilder.create();
        dialog.setOnShowListener(dialogInterface -> {
            TextView deltaString = layoutView.findViewById(R.id.deltaString);
            Button cancel = layoutView.findViewById(R.id.cancel);
            Button save = layoutView.findViewById(R.id.save);
            deltaString.setText(stringBuilder);

            // Discarding goes through finish(), which also clears delta and detaches its listener.
            cancel.setOnClickListener(view -> {
                dialog.dismiss();
                finish();
            });
            // Saving leaves the dialog open; the activity closes when profileSaved or changeIdData
            // arrives.
            save.setOnClickListener(view -> {
                save();
            });
        });
        dialog.show();
    }
    /**
     * The positive button gets a null listener and is re-wired in the show listener, because an
     * AlertDialog button listener set through the builder dismisses the dialog on every click.
     * Here an empty entry keeps the dialog open with an error.
     */
    private void showChangePasswordAlert() {
        View v = getLayoutInflater().inflate(R.layout.enter_password_dialog, null);
        final EditText password = v.findViewById(R.id.password);
        TextInputLayout layout = v.findViewById(R.id.passwordLayout);
        layout.setHint(string(R.string.new_password));
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(v)
                .setTitle(string(R.string.change_password))
                .setPositiveButton(string(R.string.save), null)
                .setNegativeButton(string(R.string.cancel), listener);

        changePasswordDialog = builder.create();
        changePasswordDialog.setOnShowListener(dialog1 -> {

            Button saveButton = changePasswordDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            saveButton.setOnClickListener(view -> {
                // The input is trimmed before the check and before sending; the current password
                // comes from MCOptions. passwordChanged dismisses the dialog on success.
                if(!password.getText().toString().trim().isEmpty()) {
                    CommandsExecutor.getInstance().setPassword(MCOptions.getPassword(), password.getText().toString().trim());
                } else   {
                    layout.setError(string(R.string.cannot_be_empty));
                }
            });
        });
        changePasswordDialog.show();
    }

    /**
     * Pairs with the addUIListener in onCreate, so callbacks stop reaching a destroyed activity.
     * The delta listener goes too: onCreate attaches it even after a failed load has finished.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeUIListener(UserDataListener.class, this);
        delta.setOnEventListener(null);
    }

    @Override
    public void finish() {
        // Clears the static delta so the next editor does not inherit these edits, then detaches
        // the listener so later map events do not reach this instance's menu. The clear fires
        // onClear, which only logs.
        super.finish();
        delta.clear();
        delta.setOnEventListener(null);
    }

    @Override
    protected void onResume() {
        // On every resume, records this screen and the edited uin in Place's static fields.
        super.onResume();
        Place.where = Place.Where.EDIT_PROFILE;
        Place.id = uinOwner;
    }

    /**
     * One parsed job position: idx becomes the key in jobValues and the WorkPositionIdx sent, and
     * name becomes the spinner label and the WorkPosition text.
     */
    private static class Job {
        int idx;
        String name;
        int teamLead;

        Job(int idx, String name, int teamLead) {
            this.idx = idx;
            this.name = name;
            this.teamLead = teamLead;
        }
    }

    /**
     * Returns this activity for the adapters, dialogs and toasts built above.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }
}
