/*
 * Holds the client's process-wide state in static fields, so every caller shares one copy and no
 * method synchronizes access. The fields cover the device identity, the login and profile, the
 * server connection settings, the blocked users and the private contacts. PreferenceUtils fills
 * the login part from storage with getLoginDataFromSpref and writes it back with
 * saveLoginDataToSpref. Until setAndroid_id runs with a Context, getAndroid_id returns "". The
 * device facts at the end (MAC, model, OS, UTC offset, IPv4 list) are not stored; they are worked
 * out again on every call.
 */
package com.dorrira.mychat.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.dorrira.mychat.models.Contact;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * The client's state as a whole: the login, the server it talks to and what the server told it.
 */
public class MCOptions {

    /**
     * Stays "" until setAndroid_id runs, and setAndroid_id turns a null lookup into "", so
     * getAndroid_id never returns null.
     */
    private static String android_id = "";
    private static String clientVersion = "";

    // login
    private static Integer uin = -1;
    /**
     * saveLoginDataToSpref writes this value to preferences under "Pass" along with the rest of
     * the login.
     */
    private static String password = "";
    private static String email = "";
    private static String domainName = "";
    private static String nick = "";
    /**
     * getLoginDataFromSpref overwrites this with the stored value, and it uses 0 rather than this
     * constant when nothing is stored.
     */
    private static int state = Constants.State.FREE;
    private static int style = 0;
    /**
     * Boxed, so setSex(null) is accepted and getSex then returns null.
     */
    private static Integer sex = Constants.Gender.UNKNOWN;
    private static boolean userLogin = false;
    private static int timeout = 10000;

    // server
    private static String serverHardwareID = "";
    private static String serverPass = "";
    /**
     * Unlike the other strings, this has no initializer, so getServerProtocolVersion returns null
     * until it is set.
     */
    private static String serverProtocolVersion;
    private static String connectionAddress = "";
    private static String secondConnectionAddress = "";
    /**
     * Both ports default to 0 until a setter runs.
     */
    private static int connectionPort;
    private static int secondConnectionPort;
    private static boolean useSSL;
    private static boolean useMainAddress = true;
    private static int serverPortNode;
    private static boolean serverUseHTTPS;
    /**
     * Boxed, so setNodePort(null) makes getNodePort return null.
     */
    private static Integer nodePort = 0;
    private static Integer secondNodePort = 0;
    private static boolean https;

    /**
     * getBlockedUsers hands out this live list, so a caller's edits change the shared state.
     * setBlockedUsers instead copies its argument, so later changes to that collection do not
     * reach here.
     */
    private static List<Integer> blockedUsers = new ArrayList<>();
    /**
     * Both the getter and the setter share the map itself, never a copy.
     */
    private static HashMap<Integer, ArrayList<Contact>> privateContacts = new HashMap<>();

    @SuppressLint("HardwareIds")
    public static void setAndroid_id(Context context) {
        // Reads Settings.Secure.ANDROID_ID through the context's ContentResolver.
        android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (android_id == null)
            android_id = "";
    }

    public static String getAndroid_id() {
        return android_id;
    }

    public static void setClientVersion(String version) {
        clientVersion = version;
    }

    public static Integer getUIN() {
        return uin;
    }

    public static void setUIN(Integer value) {
        uin = value;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String value) {
        password = value;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String value) {
        email = value;
    }

    public static String getDomainName() {
        return domainName;
    }

    public static void setDomainName(String value) {
        domainName = value;
    }

    public static String getNick() {
        return nick;
    }

    public static void setNick(String value) {
        nick = value;
    }

    public static int getState() {
        return state;
    }

    public static void setState(int value) {
        state = value;
    }

    public static int getStyle() {
        return style;
    }

    public static void setStyle(int value) {
        style = value;
    }

    public static Integer getSex() {
        return sex;
    }

    public static void setSex(Integer value) {
        sex = value;
    }

    public static boolean isUserLogin() {
        return userLogin;
    }

    public static void setUserLogin(boolean value) {
        userLogin = value;
    }

    public static int getTimeout() {
        return timeout;
    }

    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException.
     */
    public static void setTimeout(Integer value) {
        timeout = value;
    }

    public static String getServerHardwareID() {
        return serverHardwareID;
    }

    public static void setServerHardwareID(String value) {
        serverHardwareID = value;
    }

    public static String getServerPass() {
        return serverPass;
    }

    public static void setServerPass(String value) {
        serverPass = value;
    }

    public static String getServerProtocolVersion() {
        return serverProtocolVersion;
    }

    public static void setServerProtocolVersion(String value) {
        serverProtocolVersion = value;
    }

    public static String getConnectionAddress() {
        return connectionAddress;
    }

    public static void setConnectionAddress(String value) {
        connectionAddress = value;
    }

    public static String getSecondConnectionAddress() {
        return secondConnectionAddress;
    }

    public static void setSecondConnectionAddress(String value) {
        secondConnectionAddress = value;
    }

    public static int getConnectionPort() {
        return connectionPort;
    }

    public static void setConnectionPort(int value) {
        connectionPort = value;
    }

    public static void setSecondConnectionPort(int value) {
        secondConnectionPort = value;
    }

    public static boolean isUseSSL() {
        return useSSL;
    }

    public static void setUseSSL(boolean value) {
        useSSL = value;
    }

    public static void setUseMainAddress(boolean value) {
        useMainAddress = value;
    }

    public static int getServerPortNode() {
        return serverPortNode;
    }

    public static void setServerPortNode(int value) {
        serverPortNode = value;
    }

    public static boolean isServerUseHTTPS() {
        return serverUseHTTPS;
    }

    public static void setServerUseHTTPS(boolean value) {
        serverUseHTTPS = value;
    }

    public static Integer getNodePort() {
        return nodePort;
    }

    public static void setNodePort(Integer value) {
        nodePort = value;
    }

    public static Integer getSecondNodePort() {
        return secondNodePort;
    }

    public static void setSecondNodePort(Integer value) {
        secondNodePort = value;
    }

    public static boolean isHttps() {
        return https;
    }

    public static void setHttps(boolean value) {
        https = value;
    }

    public static List<Integer> getBlockedUsers() {
        return blockedUsers;
    }

    public static void setBlockedUsers(Collection<Integer> users) {
        blockedUsers = new ArrayList<>(users);
    }

    public static void addBlockedUser(Integer uin) {
        // The contains check keeps each UIN only once, so the single removal in removeBlockedUser
        // clears a user completely.
        if (!blockedUsers.contains(uin))
            blockedUsers.add(uin);
    }

    public static void removeBlockedUser(Integer uin) {
        // uin is an Integer, so List.remove(Object) is chosen and the entry is removed by value.
        // For example, on [5, 7], removeBlockedUser(7) removes the 7, not index 7.
        blockedUsers.remove(uin);
    }

    /**
     * The personal contacts by group id. Group 0 holds the contacts outside any group.
     */
    public static HashMap<Integer, ArrayList<Contact>> getPrivateContacts() {
        return privateContacts;
    }

    public static void setPrivateContacts(HashMap<Integer, ArrayList<Contact>> contacts) {
        privateContacts = contacts;
    }

    /**
     * The hardware address is hidden from apps since Android 6, which then reports this fixed one.
     */
    public static String getMAC() {
        return "02:00:00:00:00:00";
    }

    public static String getNetName() {
        // Build.MODEL is the device's model name.
        return Build.MODEL;
    }

    public static String getOS() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * The device's offset from UTC, in hours.
     */
    public static int getUTC() {
        // getOffset includes daylight saving at the current moment. Integer division truncates
        // toward zero, so +5:30 (19800000 ms) gives 5 and -3:30 gives -3.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
    }

    /**
     * The device's IPv4 addresses, comma-separated.
     */
    public static String getInterfaces() {
        List<String> addresses = new ArrayList<>();
        try {
            // Any exception while enumerating is printed, and the addresses gathered up to that
            // point are still returned.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress())
                        addresses.add(address.getHostAddress());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no addresses, the join gives "".
        return android.text.TextUtils.join(",", addresses);
    }
}
