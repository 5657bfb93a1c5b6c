package com.dorrira.mychat.core;

import android.util.Base64;
import android.util.Log;

import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.EventBusEvents;
import com.dorrira.mychat.common.FileLogging;
import com.dorrira.mychat.common.utils.ImageUtils;
import com.dorrira.mychat.common.utils.PreferenceUtils;
import com.dorrira.mychat.common.utils.Utilities;
import com.dorrira.mychat.data.DatabaseManager;
import com.dorrira.mychat.models.Broadcast;
import com.dorrira.mychat.models.Contact;
import com.dorrira.mychat.models.SentFile;
import com.dorrira.mychat.ui.activity.BroadcastsPopUpActivity;
import com.dorrira.mychat.ui.listeners.ChatsListListener;
import com.dorrira.mychat.ui.listeners.LoginPageListener;
import com.dorrira.mychat.ui.listeners.UserDataListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Dispatches the commands the server sends (Constants.sc) to the client's state, the database,
 * the screens' listeners and the EventBus.
 */
public class CommandsHandler {

    private static CommandsHandler instance;

    private final CommandsExecutor executor = CommandsExecutor.getInstance();

    public static synchronized CommandsHandler getInstance() {
        if (instance == null)
            instance = new CommandsHandler();
        return instance;
    }

    /**
     * Runs on the connection's thread, one frame at a time.
     */
    public synchronized void parse(String code, String body) {
        Log.e("----RECEIVED", code + "  " + body);
        FileLogging.logFile("RECEIVED:" + code + " " + body, FileLogging.LOG_TYPE.TRAFFIC);
        try {
            JSONObject json = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            switch (code) {
                case Constants.sc.sc_hello:
                    MCOptions.setServerProtocolVersion(json.optString("ProtocolVer", null));
                    executor.helloMessage();
                    break;
                case Constants.sc.sc_accept_connection:
                    executor.login();
                    break;
                case Constants.sc.sc_error:
                    error(json.getInt("Code"), json.getString("Text"));
                    break;
                case Constants.sc.sc_login:
                    login(json);
                    break;
                case Constants.sc.sc_get_all_rights:
                    rights(json);
                    break;
                case Constants.sc.sc_login_finish:
                case Constants.sc.sc_live_reconnect_finish:
                    loginFinished();
                    break;
                case Constants.sc.sc_live_reconnect:
                    if (json.getInt("DlgIdx") != DatabaseManager.getInstance(App.context())
                            .getPrivateIdx(MCOptions.getUIN(), MCOptions.getServerHardwareID()))
                        executor.getPrivateDialogs();
                    break;
                case Constants.sc.sc_ping:
                    executor.pong();
                    break;
                case Constants.sc.sc_online_users_states:
                    JSONArray list = json.getJSONArray("List");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject user = list.getJSONObject(i);
                        OnlineUsersStates.getInstance().setUserState(user.getInt("UIN"), user.getInt("State"));
                    }
                    break;
                case Constants.sc.sc_user_state:
                    OnlineUsersStates.getInstance().setUserState(json.getInt("UIN"), json.getInt("State"));
                    break;
                case Constants.sc.sc_users_changeid_data:
                    usersData(json.getJSONArray("List"));
                    break;
                case Constants.sc.sc_user_foto:
                    if (!json.getString("Data").isEmpty())
                        ImageUtils.saveUserPhoto(json.getInt("UIN"), json.getLong("Avatar"), Base64.decode(json.getString("Data"), Base64.DEFAULT));
                    // fall through: the checksum is stored as for a changed photo
                case Constants.sc.sc_update_user_avatar:
                    DatabaseManager.getInstance(App.context()).updateAvatar(MCOptions.getServerHardwareID(), json.getInt("UIN"), json.getLong("Avatar"));
                    Users.getInstance().forget(json.getInt("UIN"));
                    EventBus.getDefault().post(new EventBusEvents.UserPhotoEvent(json.getInt("UIN")));
                    break;
                case Constants.sc.sc_get_uin_info:
                    for (UserDataListener listener : App.getInstance().getUIListeners(UserDataListener.class))
                        listener.userData(body, json.getInt("UIN") == MCOptions.getUIN());
                    break;
                case Constants.sc.sc_user_computer_info:
                    for (UserDataListener listener : App.getInstance().getUIListeners(UserDataListener.class))
                        listener.computerInfo(body);
                    break;
                case Constants.sc.sc_get_contacts_list:
                    privateContacts(json.getJSONArray("Groups"));
                    break;
                case Constants.sc.sc_update_user_data:
                    for (UserDataListener listener : App.getInstance().getUIListeners(UserDataListener.class))
                        listener.profileSaved();
                    break;
                case Constants.sc.sc_change_password:
                    // kept for the next login
                    MCOptions.setPassword(json.getString("NewPass"));
                    PreferenceUtils.saveLoginDataToSpref();
                    for (UserDataListener listener : App.getInstance().getUIListeners(UserDataListener.class))
                        listener.passwordChanged(json.getString("NewPass"));
                    break;
                case Constants.sc.sc_bbs_changed:
                    App.getInstance().showBbs();
                    break;
                case Constants.sc.sc_bbs_body:
                    EventBus.getDefault().post(new EventBusEvents.BbsEvent(json.getJSONArray("List")));
                    break;
                case Constants.sc.sc_broadcast:
                    broadcast(json);
                    break;
                case Constants.sc.sc_halt:
                    App.halt();
                    break;
                default:
                    Log.e("CommandsHandler", "not handled: " + code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            FileLogging.logFile("bad body of " + code + ": " + e.getMessage(), FileLogging.LOG_TYPE.ERROR);
        }
    }

    /**
     * Before the login is complete the error belongs to the login page and ends the attempt.
     */
    private void error(int errorCode, String text) {
        FileLogging.logFile("Error#" + errorCode + ": " + text, FileLogging.LOG_TYPE.ERROR);
        if (MCOptions.isUserLogin())
            return;
        EventBus.getDefault().post(new EventBusEvents.System.LoginPageEvents(1, errorCode, text, ""));
        if (App.getInstance().getUIListeners(LoginPageListener.class).isEmpty())
            Utilities.disconnectInWork("Error#" + errorCode + ": " + text);
        App.getInstance().disconnect(false);
    }

    /**
     * The first login marks the link up, as a live reconnect (LV_RC) does for a resumed one.
     */
    private void login(JSONObject json) throws JSONException {
        MCOptions.setUIN(json.getInt("UIN"));
        MCOptions.setNick(json.getString("Nick"));
        MCOptions.setSex(json.getInt("Sex"));
        MCOptions.setServerHardwareID(json.getString("ServerID"));
        PreferenceUtils.setStringSetting("serverId", json.getString("ServerID"));
        PreferenceUtils.saveLoginDataToSpref();
        DatabaseManager.getInstance(App.context()).updateChangeId(MCOptions.getServerHardwareID(), MCOptions.getUIN(),
                json.getInt("ChangeID"), json.getString("DisplayName"), json.getInt("Sex"), json.getLong("Avatar"));
        App.getInstance().setConnected(true);
        MCOptions.setUserLogin(true);
        App.getInstance().setAfterLogin(true);
    }

    private void usersData(JSONArray list) throws JSONException {
        DatabaseManager db = DatabaseManager.getInstance(App.context());
        for (int i = 0; i < list.length(); i++) {
            JSONObject user = list.getJSONObject(i);
            db.updateChangeId(MCOptions.getServerHardwareID(), user.getInt("UIN"), user.getInt("ChangeID"),
                    user.getString("DisplayName"), user.getInt("Sex"), user.getLong("Avatar"));
            Users.getInstance().forget(user.getInt("UIN"));
            for (UserDataListener listener : App.getInstance().getUIListeners(UserDataListener.class))
                listener.changeIdData(db.getUser(MCOptions.getServerHardwareID(), user.getInt("UIN")));
        }
        for (ChatsListListener listener : App.getInstance().getUIListeners(ChatsListListener.class))
            listener.updateList();
        EventBus.getDefault().post(new EventBusEvents.UsersEvent());
    }

    /**
     * Groups of the personal contacts by id. The profile's group picker names a group by its first
     * contact, so an empty group is left out; group 0 (no group) is always there.
     */
    private void privateContacts(JSONArray groups) throws JSONException {
        HashMap<Integer, ArrayList<Contact>> contacts = new HashMap<>();
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            JSONArray users = group.getJSONArray("Users");
            ArrayList<Contact> list = new ArrayList<>();
            for (int j = 0; j < users.length(); j++)
                list.add(new Contact(users.getJSONObject(j).getInt("UIN"), users.getJSONObject(j).getString("DisplayName"), group.getString("Name")));
            if (!list.isEmpty() || group.getInt("ID") == 0)
                contacts.put(group.getInt("ID"), list);
        }
        MCOptions.setPrivateContacts(contacts);
        EventBus.getDefault().post(new EventBusEvents.PrivateContactsEvent());
    }

    /**
     * A broadcast is kept and shown at once: as a notification, or on older Android as the
     * pop-up.
     */
    private void broadcast(JSONObject json) throws JSONException {
        ArrayList<SentFile> files = new ArrayList<>();
        JSONArray list = json.getJSONArray("Files");
        for (int i = 0; i < list.length(); i++) {
            JSONObject file = list.getJSONObject(i);
            files.add(new SentFile(file.optString("OriginalFileName"), file.optString("Path"), file.optLong("Size"), file.optString("Hash")));
        }
        Broadcast broadcast = new Broadcast(json.getInt("ID"), json.getInt("UIN"), json.getInt("Sex"), json.getInt("MsgType"),
                json.getInt("Avatar"), 0, json.getString("Msg"), json.getString("dtUTC"), json.getString("DisplayName"),
                json.getBoolean("ReadNotify"), files);
        DatabaseManager.getInstance(App.context()).addIncomingBroadcast(broadcast, MCOptions.getServerHardwareID(), MCOptions.getUIN());
        BroadcastsPopUpActivity.addBroadcast(broadcast);
        App.showBroadcastDialog();
    }

    private void rights(JSONObject json) throws JSONException {
        String rights = json.getString("Rights");
        PreferenceUtils.setStringSetting("rights_string", rights);
        PreferenceUtils.setLongSetting("rights_crc32", json.getLong("CRC32"));
        Rights.setRights(Arrays.asList(rights.split("")), rights);
    }

    /**
     * After a login or a live reconnect: what waited offline is sent, and the screens learn that
     * the link is up.
     */
    private void loginFinished() {
        App.setLoginFinished(true);
        executor.sendBuffer();
        executor.dequeueDelayedCommands();
        executor.getOnlineList();
        EventBus.getDefault().post(new EventBusEvents.ConnectionBusEvent(true));
    }
}
