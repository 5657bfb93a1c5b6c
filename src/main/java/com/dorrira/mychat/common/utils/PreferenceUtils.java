/*
 * A thin typed wrapper over the default SharedPreferences. It also moves the login between storage
 * and MCOptions, and keeps the blocked UINs as one comma-separated string. Every write uses
 * commit(), which blocks the caller until the data is on disk. The blocked-user methods here touch
 * only the stored list, never MCOptions' in-memory one.
 */
package com.dorrira.mychat.common.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.MCOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's default SharedPreferences: settings, login data and the blocked users.
 */
public class PreferenceUtils {

    /**
     * These key strings name data already on disk; renaming one leaves the values saved under the
     * old name unread.
     */
    private static final String UIN = "UIN";
    private static final String PASSWORD = "Pass";
    private static final String EMAIL = "Email";
    private static final String DOMAIN = "Domain";
    private static final String NICK = "Nick";
    private static final String STATE = "State";
    private static final String STYLE = "Style";
    private static final String BLOCKED_USERS = "blocked_users";
    private static final String SOUNDS_APPLIED = "sounds_preferences_applied";

    private static SharedPreferences preferences() {
        // Looked up on each call, so App.context() must be set before any method here runs.
        return PreferenceManager.getDefaultSharedPreferences(App.context());
    }

    public static boolean getBooleanSetting(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void setBooleanSetting(String key, boolean value) {
        // commit() writes synchronously, and its success flag is ignored.
        preferences().edit().putBoolean(key, value).commit();
    }

    public static String getStringSetting(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void setStringSetting(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    public static long getLongSetting(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public static void setLongSetting(String key, long value) {
        preferences().edit().putLong(key, value).commit();
    }

    /**
     * Loads the stored login into MCOptions. A UIN of -1 means none.
     */
    public static void getLoginDataFromSpref() {
        SharedPreferences p = preferences();
        // -1 for a missing UIN matches MCOptions' own default of "no login".
        MCOptions.setUIN(p.getInt(UIN, -1));
        MCOptions.setPassword(p.getString(PASSWORD, ""));
        MCOptions.setEmail(p.getString(EMAIL, ""));
        MCOptions.setDomainName(p.getString(DOMAIN, ""));
        MCOptions.setNick(p.getString(NICK, ""));
        MCOptions.setState(p.getInt(STATE, 0));
        MCOptions.setStyle(p.getInt(STYLE, 0));
    }

    /**
     * Stores the login of MCOptions under the keys getLoginDataFromSpref reads.
     */
    public static void saveLoginDataToSpref() {
        // All fields go through one editor and one commit, so they are stored together. putInt
        // unboxes getUIN(), so a null UIN throws NullPointerException.
        preferences().edit()
                .putInt(UIN, MCOptions.getUIN())
                .putString(PASSWORD, MCOptions.getPassword())
                .putString(EMAIL, MCOptions.getEmail())
                .putString(DOMAIN, MCOptions.getDomainName())
                .putString(NICK, MCOptions.getNick())
                .putInt(STATE, MCOptions.getState())
                .putInt(STYLE, MCOptions.getStyle())
                .commit();
    }

    public static boolean isSoundsPreferencesApplied() {
        return getBooleanSetting(SOUNDS_APPLIED, false);
    }

    public static void setSoundsPreferencesApplied() {
        setBooleanSetting(SOUNDS_APPLIED, true);
    }

    /**
     * The blocked users, kept as a comma-separated list of UINs.
     */
    public static List<Integer> getBlockedUsers() {
        List<Integer> users = new ArrayList<>();
        // An empty setting splits into [""], which the isEmpty check skips, so nothing stored
        // yields an empty list. A non-numeric entry makes Integer.valueOf throw
        // NumberFormatException.
        for (String uin : getStringSetting(BLOCKED_USERS, "").split(",")) {
            if (!uin.isEmpty())
                users.add(Integer.valueOf(uin));
        }
        return users;
    }

    public static void addBlockedUser(Integer uin) {
        // Reads, changes and rewrites the whole list. For example, stored "5,7" plus 7 stays
        // "5,7", while plus 9 becomes "5,7,9".
        List<Integer> users = getBlockedUsers();
        if (!users.contains(uin))
            users.add(uin);
        setBlockedUsers(users);
    }

    public static void removeBlockedUser(Integer uin) {
        List<Integer> users = getBlockedUsers();
        // Passing an Integer selects List.remove(Object), so the UIN is removed by value, not by
        // index.
        users.remove(uin);
        setBlockedUsers(users);
    }

    private static void setBlockedUsers(List<Integer> users) {
        // An empty list joins to "", which getBlockedUsers reads back as an empty list.
        setStringSetting(BLOCKED_USERS, android.text.TextUtils.join(",", users));
    }
}
