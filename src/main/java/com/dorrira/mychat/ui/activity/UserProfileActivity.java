/*
 * Shows either another user's profile or the signed-in user's own profile. onCreate reads uin,
 * name and transition name from the intent, fills the header from locally cached user and
 * online-state data, then calls presenter.initialized; the presenter answers through the
 * UserProfileView methods. setUserData and setUserJson store what arrives and rebuild a five-tab
 * ViewPager whose UserProfilePageFragment pages receive uin, JSON, user and computer info as
 * arguments, so those fields must be set before setupViewPager runs. Toolbar menu, report, block
 * and photo-change controls depend on whether uin equals the signed-in UIN. The static group
 * dialogs need only an Activity, so any Activity can call them.
 */
package com.dorrira.mychat.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.utils.AlertUtils;
import com.dorrira.mychat.common.utils.DateTimeUtils;
import com.dorrira.mychat.common.utils.ImageUtils;
import com.dorrira.mychat.common.utils.PreferenceUtils;
import com.dorrira.mychat.common.utils.TextUtils;
import com.dorrira.mychat.common.utils.Utilities;
import com.dorrira.mychat.core.CommandsExecutor;
import com.dorrira.mychat.core.OnlineUsersStates;
import com.dorrira.mychat.core.Place;
import com.dorrira.mychat.core.Rights;
import com.dorrira.mychat.core.Statistics;
import com.dorrira.mychat.core.Users;
import com.dorrira.mychat.databinding.ActivityUserProfileBinding;
import com.dorrira.mychat.models.CidInfo;
import com.dorrira.mychat.models.Contact;
import com.dorrira.mychat.models.User;
import com.dorrira.mychat.mvp.presenter.UserProfilePresenter;
import com.dorrira.mychat.mvp.view.UserProfileView;
import com.dorrira.mychat.ui.fragment.ReportContentFragment;
import com.dorrira.mychat.ui.fragment.UserProfilePageFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moxy.presenter.InjectPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Профиль с информацией, полученной от сервера.
 */
public class UserProfileActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, UserProfileView {

    /**
     * Opens the screen without extras, so uin falls back to 0 and the name and transition name are
     * null in onCreate.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserProfileActivity.class));
    }

    /**
     * Scroll percentage of the app bar at which the avatar and photo button shrink away or grow
     * back.
     */
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    /**
     * Total scroll range of the app bar; it can be 0 before layout, so onOffsetChanged reads it
     * again in that case.
     */
    private int mMaxScrollSize;
    /**
     * Tracks the current avatar scale so each animation starts once per threshold crossing rather
     * than on every offset event.
     */
    private boolean mIsAvatarShown = true;

    private ActivityUserProfileBinding binding;
    private ImageView mProfileImage;
    private ImageView updateProfile;
    private FrameLayout tint;
    private Toolbar toolbar;
    private TextView name;
    private TextView state;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout report;
    private LinearLayout block;
    private TextView blockText;

    /**
     * Filled by Moxy through the binder class, which writes this field directly, so it must not
     * become private.
     */
    @InjectPresenter UserProfilePresenter presenter;

    /**
     * Profile owner's id from the intent extra "uin"; compared with MCOptions.getUIN() to tell the
     * own profile from someone else's.
     */
    private Integer uin;
    private int sex;
    private User user;
    /**
     * Last raw profile JSON from the presenter; passed to every page fragment as the "json"
     * argument, and empty until setUserJson runs.
     */
    private String userInfoJson = "";
    private String nameString = "";
    private String avatarTransitionName = "";

    /**
     * Computer info keyed by integer id; replaced by updateCompInfo and copied into each page's
     * arguments as both a list and a map.
     */
    private HashMap<Integer, CidInfo> computerInfo = new HashMap<>();

    /**
     * Returns null if called before onCreate has inflated the binding.
     */
    @Override
    protected ViewBinding getRootView() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // Missing extras give uin 0 and sex 0; name and transitionName may be null, which is why
        // the transition name is checked before use.
        uin = intent.getIntExtra("uin", 0);
        nameString = intent.getStringExtra("name");
        sex = intent.getIntExtra("sex", 0);
        avatarTransitionName = intent.getStringExtra("transitionName");

        tabLayout = findViewById(R.id.materialup_tabs);
        viewPager = findViewById(R.id.materialup_viewpager);
        // Ten is above the five pages, so every page fragment stays alive while the user swipes
        // between tabs.
        viewPager.setOffscreenPageLimit(10);
        AppBarLayout appbarLayout = findViewById(R.id.materialup_appbar);
        mProfileImage = findViewById(R.id.materialup_profile_image);
        updateProfile = findViewById(R.id.materialup_update_photo);
        tint = findViewById(R.id.tint);
        report = findViewById(R.id.report);
        block = findViewById(R.id.block);
        blockText = findViewById(R.id.blockText);
        name = findViewById(R.id.name);
        state = findViewById(R.id.state);
        name.setText(nameString);

        if (avatarTransitionName != null && !avatarTransitionName.isEmpty())
            mProfileImage.setTransitionName(avatarTransitionName);

        // A cached user supplies the display name and photo; otherwise the photo lookup uses the
        // search path with the intent name. This local user is separate from the field of the same
        // name, which only setUserData fills.
        User user = Users.getInstance().getUser(uin);
        if (user != null) {
            name.setText(user.getDisplayName());
            Users.getInstance().setUserPhoto(uin,mProfileImage);
        } else Users.getInstance().setSearchUserPhoto(uin,nameString,mProfileImage);

        // Offline users get no state text here; setUserJson later adds the online or offline since
        // time.
        int userState = OnlineUsersStates.getInstance().getUserState(uin);
        if (userState != Constants.State.OFFLINE) {
            state.setText(TextUtils.getStateString(userState));
        }

        toolbar = findViewById(R.id.materialup_toolbar);
        toolbar.setNavigationOnClickListener(view -> supportFinishAfterTransition());
        toolbar.inflateMenu(R.menu.menu_activity_profile);

        // Report and block appear only on other users' profiles, and only when the server hardware
        // ID equals this fixed value.
        if (MCOptions.getServerHardwareID().equals("9F3D5AA") && !uin.equals(MCOptions.getUIN())) {
            report.setVisibility(View.VISIBLE);
            block.setVisibility(View.VISIBLE);
        } else {
            report.setVisibility(View.GONE);
            block.setVisibility(View.GONE);
        }


        // Menu items are addressed by position, so the item order in menu_activity_profile must
        // match these indexes: item 0 carries the favorite star icon and item 2 is hidden for
        // other users.
        if (!uin.equals(MCOptions.getUIN())) {
            updateProfile.setVisibility(View.GONE);
            toolbar.getMenu().getItem(2).setVisible(false);
            toolbar.setOnMenuItemClickListener(item -> {
                final int itemId = item.getItemId();
                if (itemId == R.id.menu_send) {
                    presenter.sendClicked();
                    return true;
                } else if (itemId == R.id.menu_favorite) {
                    presenter.favoriteClicked();
                    return true;
                }
                return false;
            });
            // A filled star when uin is in the private contact list and an empty one otherwise;
            // receiveList repeats this check after the list changes.
            if (Utilities.isUserInPrivateContacts(uin, MCOptions.getPrivateContacts()))
                toolbar.getMenu().getItem(0).setIcon(R.drawable.ic_star_white_24dp);
            else
                toolbar.getMenu().getItem(0).setIcon(R.drawable.ic_star_border_white_24dp);
        } else {
            updateProfile.setVisibility(View.VISIBLE);
            toolbar.getMenu().getItem(0).setVisible(false);
            toolbar.getMenu().getItem(1).setVisible(false);

            // On the own profile, item 2 is shown only when the user holds right number 9.
            if (Rights.hasRight(9))
                toolbar.getMenu().getItem(2).setVisible(true);
            else
                toolbar.getMenu().getItem(2).setVisible(false);

            toolbar.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.menu_edit) {
                    presenter.editClicked();
                    return true;
                }
                return false;
            });
        }

        // The button is hidden for other users, so in practice only the own profile reaches
        // chooseNewPhoto.
        updateProfile.setOnClickListener(v -> chooseNewPhoto());

        appbarLayout.addOnOffsetChangedListener(this);
        mMaxScrollSize = appbarLayout.getTotalScrollRange();
        report.setOnClickListener(v -> {
            ReportContentFragment.ReportType reportType = new ReportContentFragment.ReportType(uin,
                    ReportContentFragment.ReportType.Type.USER);
            ReportContentFragment reportContentFragment = new ReportContentFragment(reportType);
            reportContentFragment.show(getSupportFragmentManager(), reportContentFragment.getTag());
        });

        // The label reflects the in-memory blocked list at the time the screen opens.
        if (MCOptions.getBlockedUsers().contains(uin)) {
            blockText.setText(R.string.unblock);
        } else blockText.setText(R.string.block);

        // Unblocking happens at once, while blocking waits for the yes answer; both paths update
        // the in-memory list in MCOptions and the stored copy in PreferenceUtils, then flip the
        // label.
        block.setOnClickListener(v -> {
            if (MCOptions.getBlockedUsers().contains(uin)) {
                Toast.makeText(getActivity(),getString(R.string.user_unblocked),Toast.LENGTH_SHORT).show();
                MCOptions.removeBlockedUser(uin);
                PreferenceUtils.removeBlockedUser(uin);
                blockText.setText(R.string.block);
            } else {
                AlertUtils.getSimpleYesNoAlert(getActivity(), getResources().getString(R.string.sure_block_user),
                        getResources().getString(R.string.block_user_description), new AlertUtils.YesNo() {
                            @Override
                            public void yes() {
                                Toast.makeText(getActivity(),getString(R.string.user_blocked),Toast.LENGTH_SHORT).show();
                                PreferenceUtils.addBlockedUser(uin);
                                MCOptions.addBlockedUser(uin);
                                blockText.setText(R.string.unblock);
                            }

                            @Override
                            public void no() {

                            }
                        }).show();
            }
        });
        // Called last because the presenter answers through view methods that touch the views and
        // listeners set up above.
        presenter.initialized(uin, getActivity());
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Reads the range again if it was 0 when onCreate stored it.
        if (mMaxScrollSize == 0) mMaxScrollSize = appBarLayout.getTotalScrollRange();
        // Example: a range of 500 and an offset of -100 give 20, so a shown avatar shrinks to
        // scale 0 over 200 ms; an offset of -50 gives 10, and a hidden avatar grows back.
        int percentage = (Math.abs(verticalOffset)) * 100 / mMaxScrollSize;
        if (percentage >= PERCENTAGE_TO_ANIMATE_AVATAR && mIsAvatarShown) {
            mIsAvatarShown = false;
            mProfileImage.animate().scaleY(0).scaleX(0).setDuration(200).start();
            updateProfile.animate().scaleY(0).scaleX(0).setDuration(200).start();
        }
        if (percentage <= PERCENTAGE_TO_ANIMATE_AVATAR && !mIsAvatarShown) {
            mIsAvatarShown = true;
            mProfileImage.animate().scaleY(1).scaleX(1).start();
            updateProfile.animate().scaleY(1).scaleX(1).start();
        }
    }

    @Override
    public void setUserData(User user) {
        // Stored before the pager is rebuilt because Adapter.addFragment copies this field into
        // each page's arguments.
        this.user = user;
        // Runs on the calling thread, while the pager rebuild is posted to the UI thread.
        setUserPhotoCrc(user.getCrc32());
        runOnUiThread(() -> {
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
        });

    }

    @Override
    public void setUserJson(String userInfo) {
        // Stored first so the rebuilt pages receive the new JSON.
        userInfoJson = userInfo;
        runOnUiThread(() -> {
            try {
                // Avatar holds the photo CRC and DisplayNick replaces the header name. The since
                // time comes from OnlineSince or OfflineSince, depending on the current state. A
                // missing key throws and skips the remaining header updates, but the pager is
                // still rebuilt below.
                JSONObject jsonObject = new JSONObject(userInfo);
                setUserPhotoCrc(jsonObject.getLong("Avatar"));
                name.setText(jsonObject.getString("DisplayNick"));
                int userState = OnlineUsersStates.getInstance().getUserState(uin);
                if (userState != Constants.State.OFFLINE) {
                    // For an online user the text becomes the state name, a space, then the
                    // formatted OnlineSince value.
                    state.setText(TextUtils.getStateString(userState) + " " +
                            DateTimeUtils.getOnlineOfflineSince(jsonObject.getString("OnlineSince"), getActivity()));
                } else {
                    state.setText(TextUtils.getStateString(userState) + " " +
                            DateTimeUtils.getOnlineOfflineSince(jsonObject.getString("OfflineSince"), getActivity()));
                }
            } catch (JSONException e) {
            }

            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
        });
    }

    @Override
    public void setUserPhoto(Bitmap bitmap) {
        // A null bitmap falls back to the photo Users already has for this uin.
        if (bitmap != null) runOnUiThread(() -> mProfileImage.setImageBitmap(bitmap));
        else setDefaultImage();
    }

    @Override
    public void showAddUserToGroupDialog(Integer uin, HashMap<Integer, ArrayList<Contact>> groups) {
        addUserToGroupDialog(uin, groups, getActivity());
    }

    @Override
    public void receiveList() {
        runOnUiThread(() -> {
            if (Utilities.isUserInPrivateContacts(uin, MCOptions.getPrivateContacts()))
                toolbar.getMenu().getItem(0).setIcon(R.drawable.ic_star_white_24dp);
            else
                toolbar.getMenu().getItem(0).setIcon(R.drawable.ic_star_border_white_24dp);
        });
    }

    @Override
    public void updateCompInfo(HashMap<Integer, CidInfo> computerInfo) {
        // Stored so a later pager rebuild passes the new info to every page.
        this.computerInfo = computerInfo;
        // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<position>, so
        // this finds the page currently shown.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.materialup_viewpager + ":"
                + viewPager.getCurrentItem());
        // Only page 0, the MAIN tab, is updated live; other pages get the info through their
        // arguments on the next rebuild.
        if (viewPager.getCurrentItem() == 0 && fragment != null)
            runOnUiThread(() -> ((UserProfilePageFragment) fragment).updateComputerInfo(this.computerInfo));
    }

    private void setUserPhotoCrc(long crc) {
        // A CRC of 0 shows the default image. Otherwise the cached photo for uin and this CRC is
        // shown, or CommandsExecutor is asked to fetch it when none is cached.
        if (crc != 0) {
            Bitmap photo = ImageUtils.getUserPhoto(uin, crc);
            if (photo != null) mProfileImage.setImageBitmap(photo);
            else CommandsExecutor.getInstance().getUserPhoto(uin);
        } else {
            setDefaultImage();
        }
    }

    private void setDefaultImage() {
        // Users.setUserPhoto picks the image for uin; the call is posted so callers on any thread
        // can use it.
        runOnUiThread(() -> Users.getInstance().setUserPhoto(uin, mProfileImage));
    }

    private void setupViewPager(ViewPager viewPager) {
        // Old page fragments are removed from the FragmentManager first. FragmentPagerAdapter
        // looks pages up by tag and would otherwise reattach the old fragments, with their old
        // arguments, instead of these new ones.
        if (viewPager.getAdapter() != null) ((Adapter) viewPager.getAdapter()).clear();
        Adapter adapter = new Adapter(getSupportFragmentManager());
        // This tab order fixes positions 0 to 4, and updateCompInfo relies on MAIN being position
        // 0.
        adapter.addFragment(new UserProfilePageFragment(), getString(R.string.user_profile_tab_main), PAGE.MAIN);
        adapter.addFragment(new UserProfilePageFragment(), getString(R.string.user_profile_tab_work), PAGE.WORK);
        adapter.addFragment(new UserProfilePageFragment(), getString(R.string.user_profile_tab_personal), PAGE.PERSONAL);
        adapter.addFragment(new UserProfilePageFragment(), getString(R.string.user_profile_tab_interests), PAGE.INTERESTS);
        adapter.addFragment(new UserProfilePageFragment(), getString(R.string.user_profile_tab_additional), PAGE.ADDITIONAL);
        viewPager.setAdapter(adapter);
    }

    public static void addUserToGroupDialog(Integer uin, HashMap<Integer, ArrayList<Contact>> groups, Activity activity) {
        // With exactly one private-contact entry, the picker is skipped and the create-group
        // dialog opens with the user added.
        if (MCOptions.getPrivateContacts().size() == 1) {
            showAlertAddGroup(uin, true, activity);
        } else {
            AlertDialog.Builder groupsDialog = new AlertDialog.Builder(activity);
            groupsDialog.setTitle(activity.getResources().getString(R.string.add_to_group));
            ArrayList<CharSequence> groupNames = new ArrayList<>();
            ArrayList<Integer> groupIds = new ArrayList<>();
            // Group 0 is left out, and each remaining group is named after its first contact, so
            // every listed group must hold at least one contact.
            for (Map.Entry<Integer, ArrayList<Contact>> entry : groups.entrySet())
                if (!entry.getKey().equals(0)) {
                    groupIds.add(entry.getKey());
                    groupNames.add(entry.getValue().get(0).getGroupName());
                }
            // A last entry with the id -1 opens the create-group dialog; names and ids are added
            // in step, so which indexes both lists.
            groupNames.add(activity.getString(R.string.create_new_group));
            groupIds.add(-1);
            CharSequence[] cs = groupNames.toArray(new CharSequence[0]);
            groupsDialog.setItems(cs, (dialog, which) -> {
                if (groupIds.get(which).equals(-1))
                    showAlertAddGroup(uin, true, activity);
                else
                    CommandsExecutor.getInstance().addUserToPrivateContacts(uin, groupIds.get(which), activity);
            });
            groupsDialog.show();
        }
    }

    public static void showAlertAddGroup(int user, boolean addUser, Activity activity) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.alert_add_private_contacts_group, null);
        final EditText groupName = view.findViewById(R.id.groupName);
        DialogInterface.OnClickListener listener = (dialog, id) -> {
            switch (id) {
                case DialogInterface.BUTTON_POSITIVE:
                    CommandsExecutor commandsExecutor = CommandsExecutor.getInstance();
                    // The name is trimmed before it is sent.
                    if (addUser) // add user to new group
                        commandsExecutor.addPrivateContactsGroupWithUser(groupName.getText().toString().trim(), user, activity);
                    else // only create private group
                        commandsExecutor.addPrivateContactsGroup(groupName.getText().toString().trim(), activity);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(activity, R.style.CustomAlertDialog));
        alertDialog.setView(view)
                .setTitle(activity.getResources().getString(R.string.add_group))
                .setPositiveButton(activity.getResources().getString(R.string.create), listener)
                .setNegativeButton(activity.getResources().getString(R.string.cancel), listener);

        AlertDialog dialog = alertDialog.create();
        dialog.show();
        // Buttons exist only after show, so disabling happens here; Create starts disabled because
        // the name field is empty.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

        // The keyboard request is posted so it runs after the focus change has been processed;
        // requestFocus below triggers it.
        groupName.setOnFocusChangeListener((v, b) -> groupName.post(() -> ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(groupName, InputMethodManager.SHOW_IMPLICIT)));
        groupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables Create for any non-empty text and disables it again when the field is
                // cleared.
                if (android.text.TextUtils.isEmpty(s)) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                } else {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                }
            }
        });
        groupName.requestFocus();
        // Counted each time the dialog opens, whether or not a group is created.
        Statistics.inc(Statistics.Metric.CREATE_PERSONAL_GROUP);
    }

    private void chooseNewPhoto() {
        // Adds a choose_photo entry to the app, which onDestroy removes; request code 1 pairs with
        // the case 1 branch of onActivityResult.
        App.getInstance().addActivity("choose_photo", "");
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity("choose_photo");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as when the picker returns nothing, is ignored for every request
        // code.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // Passes the picked document Uri to the presenter.
                    presenter.galleryResult(data.getData());
                    break;
                case 0: {
                    // When update is true, the screen is reopened with only the uin extra, so name
                    // and transition name start out absent and the header name comes from cached
                    // user data or setUserJson.
                    boolean update = data.getBooleanExtra("update", false);
                    if (update) {
                        finish();
                        Intent intent = new Intent(App.context(), UserProfileActivity.class);
                        intent.putExtra("uin", uin);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this profile as the current place each time the screen comes to the front.
        Place.where = Place.Where.PROFILE;
        Place.id = uin;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Each value's name is passed to its page as the "type" argument, for example "WORK".
     */
    public enum PAGE {MAIN, WORK, PERSONAL, INTERESTS, ADDITIONAL}

    /**
     * Pages and their titles live in parallel lists indexed by tab position.
     */
    class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Arguments are a snapshot of uin, userInfoJson, user and computerInfo at the time of the
         * call; later changes reach a page only through a rebuild or updateComputerInfo.
         */
        public void addFragment(Fragment fragment, String title, PAGE page) {
            Bundle bundle = new Bundle();
            bundle.putString("type", String.valueOf(page));
            bundle.putInt("uin", uin);
            bundle.putString("json", userInfoJson);
            bundle.putSerializable("user", user);
            bundle.putSerializable("cidArray", new ArrayList<>(computerInfo.values()));
            bundle.putSerializable("compInfo", computerInfo);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        public void clear() {
            // commitNowAllowingStateLoss removes the fragments synchronously, before the new
            // adapter is set, and does not throw if state was already saved.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : mFragments)
                transaction.remove(fragment);
            mFragments.clear();
            transaction.commitNowAllowingStateLoss();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }
}
