package com.dorrira.mychat.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.EventBusEvents;
import com.dorrira.mychat.common.utils.ImageUtils;
import com.dorrira.mychat.common.utils.Utilities;
import com.dorrira.mychat.core.CommandsExecutor;
import com.dorrira.mychat.core.Users;
import com.dorrira.mychat.models.CidInfo;
import com.dorrira.mychat.models.User;
import com.dorrira.mychat.mvp.view.UserProfileView;
import com.dorrira.mychat.ui.activity.EditUserProfileActivity;
import com.dorrira.mychat.ui.activity.PrivateConversationActivity;
import com.dorrira.mychat.ui.listeners.UserDataListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import moxy.InjectViewState;
import moxy.MvpPresenter;

/**
 * Fills the profile of one user from the server: the computers (0022 -> 802D), the profile
 * (001E -> 8029), the avatar (001F -> 802C, 8136) and the personal contacts (0014 -> 801E). The
 * answers come on the connection's thread; the view is called on the main thread.
 */
@InjectViewState
public class UserProfilePresenter extends MvpPresenter<UserProfileView> implements UserDataListener {

    private static final int PHOTO_SIZE = 512;

    private Integer uin;
    private Activity activity;
    private String userJson;

    public UserProfilePresenter() {
        App.getInstance().addUIListener(UserDataListener.class, this);
        EventBus.getDefault().register(this);
    }

    /**
     * Called by the screen in each onCreate.
     */
    public void initialized(Integer uin, Activity activity) {
        this.uin = uin;
        this.activity = activity;
        User user = Users.getInstance().getUser(uin);
        if (user != null)
            getViewState().setUserData(user);
        CommandsExecutor executor = CommandsExecutor.getInstance();
        // the server answers in order: the profile comes last, and the pages it rebuilds carry
        // the computers that came before
        executor.getUserComputerInfo(uin);
        executor.getUinInfo(uin);
        if (!uin.equals(MCOptions.getUIN()))
            executor.getPrivateContactsList();
    }

    /**
     * Opens the private conversation with the user (PrivateConversationActivity, extra "uin").
     */
    public void sendClicked() {
        activity.startActivity(new Intent(activity, PrivateConversationActivity.class).putExtra("uin", uin));
    }

    /**
     * A personal contact is removed from every group; anyone else may be added to one.
     */
    public void favoriteClicked() {
        if (Utilities.isUserInPrivateContacts(uin, MCOptions.getPrivateContacts()))
            CommandsExecutor.getInstance().removeUserFromPrivateContacts(uin, activity);
        else
            getViewState().showAddUserToGroupDialog(uin, MCOptions.getPrivateContacts());
    }

    /**
     * The editor needs the profile as 8029 delivered it; without it the editor closes at once.
     */
    public void editClicked() {
        activity.startActivityForResult(new Intent(activity, EditUserProfileActivity.class)
                .putExtra("json", userJson).putExtra("uin", uin), 0);
    }

    /**
     * Sends the picked image, at most PHOTO_SIZE pixels a side, as the own avatar (0046). It shows
     * when the server confirms it (8136).
     */
    public void galleryResult(Uri uri) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null)
                return;
            float scale = Math.min(1f, (float) PHOTO_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            CommandsExecutor.getInstance().setUinPhoto(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void userData(String user, boolean self) {
        try {
            if (uin != null && uin.equals(new JSONObject(user).getInt("UIN"))) {
                App.handler().post(() -> {
                    userJson = user;
                    getViewState().setUserJson(user);
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void computerInfo(String computerInfo) {
        try {
            JSONObject json = new JSONObject(computerInfo);
            if (uin == null || !uin.equals(json.getInt("UIN")))
                return;
            HashMap<Integer, CidInfo> info = new HashMap<>();
            JSONArray list = json.getJSONArray("List");
            for (int i = 0; i < list.length(); i++) {
                CidInfo cid = new CidInfo(list.getJSONObject(i));
                info.put(cid.getCid(), cid);
            }
            App.handler().post(() -> getViewState().updateCompInfo(info));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeIdData(User user) {
        if (user.getUin().equals(uin))
            App.handler().post(() -> getViewState().setUserData(user));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPhoto(EventBusEvents.UserPhotoEvent event) {
        if (uin == null || event.uin != uin)
            return;
        User user = Users.getInstance().getUser(uin);
        getViewState().setUserPhoto(user != null && user.getAvatar() != 0 ? ImageUtils.getUserPhoto(uin, user.getAvatar()) : null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivateContacts(EventBusEvents.PrivateContactsEvent event) {
        getViewState().receiveList();
    }

    // The own profile's editor reports these; this screen learns of the changes when it reopens.
    @Override
    public void profileSaved() {
    }

    @Override
    public void passwordChanged(String password) {
    }

    @Override
    public void activeProcess(String processName) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        App.getInstance().removeUIListener(UserDataListener.class, this);
        EventBus.getDefault().unregister(this);
        activity = null;
    }
}
