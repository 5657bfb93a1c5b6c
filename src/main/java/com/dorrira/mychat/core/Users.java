package com.dorrira.mychat.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.utils.ImageUtils;
import com.dorrira.mychat.data.DatabaseManager;
import com.dorrira.mychat.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The users the client knows, cached in the database per server. A user met for the first time
 * is asked from the server (01AD), whose answer (8132) fills the cache.
 */
public class Users {

    private static Users instance;

    private final Set<Integer> requestedUsers = Collections.synchronizedSet(new HashSet<>());
    private final Set<Integer> requestedPhotos = Collections.synchronizedSet(new HashSet<>());

    public static synchronized Users getInstance() {
        if (instance == null)
            instance = new Users();
        return instance;
    }

    /**
     * Null when the user is not cached.
     */
    public User getUser(Integer uin) {
        return DatabaseManager.getInstance(App.context()).getUser(MCOptions.getServerHardwareID(), uin);
    }

    private User getOrRequest(Integer uin) {
        User user = getUser(uin);
        if (user == null && uin > 0 && requestedUsers.add(uin)) {
            List<Integer> uins = new ArrayList<>();
            uins.add(uin);
            CommandsExecutor.getInstance().getUsersChangeIdData(uins);
        }
        return user;
    }

    /**
     * The display name, or the UIN while the user is not known yet ("" for no user, -1).
     */
    public String getName(Integer uin) {
        if (uin == null || uin < 0)
            return "";
        User user = getOrRequest(uin);
        return user != null ? user.getDisplayName() : String.valueOf(uin);
    }

    public int getSex(int uin) {
        User user = getOrRequest(uin);
        return user != null ? user.getSex() : Constants.Gender.UNKNOWN;
    }

    /**
     * The names of a list of UINs, joined by the separator.
     */
    public String getUserNamesByList(List<String> uins, String separator) {
        List<String> names = new ArrayList<>();
        for (String uin : uins) {
            if (!uin.trim().isEmpty())
                names.add(getName(Integer.valueOf(uin.trim())));
        }
        return android.text.TextUtils.join(separator, names);
    }

    /**
     * The cached photo of the user, else the default avatar. A photo the cache lacks is asked from
     * the server (001F), whose answer (802C) stores it.
     */
    public void setUserPhoto(Integer uin, ImageView imageView) {
        User user = getOrRequest(uin);
        Bitmap photo = user != null && user.getAvatar() != 0 ? ImageUtils.getUserPhoto(uin, user.getAvatar()) : null;
        if (photo != null) {
            imageView.setImageBitmap(photo);
        } else {
            imageView.setImageResource(R.drawable.ic_default_avatar);
            if (user != null && user.getAvatar() != 0 && requestedPhotos.add(uin))
                CommandsExecutor.getInstance().getUserPhoto(uin);
        }
    }

    /**
     * For a user found by a search and not cached: the default avatar.
     */
    public void setSearchUserPhoto(Integer uin, String name, ImageView imageView) {
        setUserPhoto(uin, imageView);
    }

    /**
     * A new photo or new data of the user arrived: it may be asked again.
     */
    public void forget(Integer uin) {
        requestedUsers.remove(uin);
        requestedPhotos.remove(uin);
    }
}
