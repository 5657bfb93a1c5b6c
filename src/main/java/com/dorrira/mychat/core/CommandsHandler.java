/*
 * Turns each server command into changes of the client's state. parse is the single entry point:
 * it logs the frame, builds a JSONObject from the body and routes by code to a private handler.
 * Handlers write to MCOptions, preferences, DatabaseManager, ChannelsManager, OnlineUsersStates
 * and Users, and only then notify listeners or post EventBus events, so receivers see the data
 * already stored. Replies and requests to the server go through the shared CommandsExecutor. The
 * login sequence relies on order: sc_login fills the identity that later handlers read from
 * MCOptions, and sc_login_finish releases buffered commands.
 */
package com.dorrira.mychat.core;

import android.content.Intent;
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
import com.dorrira.mychat.models.ChannelItem;
import com.dorrira.mychat.models.ChannelMessage;
import com.dorrira.mychat.models.ChatItem;
import com.dorrira.mychat.models.Contact;
import com.dorrira.mychat.models.PrivateMessage;
import com.dorrira.mychat.models.SentFile;
import com.dorrira.mychat.ui.activity.BroadcastsPopUpActivity;
import com.dorrira.mychat.ui.activity.PrivateConversationActivity;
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
import java.util.zip.CRC32;

/**
 * Dispatches the commands the server sends (Constants.sc) to the client's state, the database,
 * the screens' listeners and the EventBus.
 */
public class CommandsHandler {

    private static CommandsHandler instance;

    /**
     * Replies and follow-up requests (pong, login, dialog fetches, got marks) go through this
     * executor, taken once when the handler is built.
     */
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
            // An empty body becomes an empty object, so body-less commands such as ping still
            // dispatch; any required key missing then throws JSONException, caught below.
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
                    // The error handler only acts on the login page while the user is not yet
                    // logged in; after login it only logs.
                    error(json.getInt("Code"), json.getString("Text"));
                    break;
                case Constants.sc.sc_login:
                    login(json);
                    break;
                case Constants.sc.sc_get_all_rights:
                    rights(json);
                    break;
                case Constants.sc.sc_login_finish:
                    // Only a full login asks for the dialogs list before finishing; a live
                    // reconnect relies on the DlgIdx check of sc_live_reconnect and goes straight
                    // to loginFinished.
                    executor.getPrivateDialogs();
                    // fall through
                case Constants.sc.sc_live_reconnect_finish:
                    loginFinished();
                    break;
                case Constants.sc.sc_live_reconnect:
                    // The dialogs list is fetched again only when the server's DlgIdx differs from
                    // the one stored for this UIN and server; e.g. stored 14, server 15 fetches,
                    // equal values skip the request.
                    if (json.getInt("DlgIdx") != DatabaseManager.getInstance(App.context())
                            .getPrivateIdx(MCOptions.getUIN(), MCOptions.getServerHardwareID()))
                        executor.getPrivateDialogs();
                    break;
                case Constants.sc.sc_ping:
                    executor.pong();
                    break;
                case Constants.sc.sc_online_users_states:
                    JSONArray list = json.getJSONArray("List");
                    // Each entry sets one user's state; a bad entry throws and leaves the entries
                    // before it already applied.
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
                    // An empty Data skips the file save but still falls through, so the checksum,
                    // the Users entry and the event are handled as for any avatar change.
                    if (!json.getString("Data").isEmpty())
                        ImageUtils.saveUserPhoto(json.getInt("UIN"), json.getLong("Avatar"), Base64.decode(json.getString("Data"), Base64.DEFAULT));
                    // fall through: the checksum is stored as for a changed photo
                case Constants.sc.sc_update_user_avatar:
                    // The checksum is written before Users.forget and the event, so a screen
                    // reacting to UserPhotoEvent finds the new value stored.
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
                case Constants.sc.sc_private:
                    privateMessage(json);
                    break;
                case Constants.sc.sc_sync_private_history:
                    privateHistory(json);
                    break;
                case Constants.sc.sc_private_dialogs:
                    privateDialogs(json);
                    break;
                case Constants.sc.sc_private_read:
                case Constants.sc.sc_private_read_notify:
                case Constants.sc.sc_private_got:
                case Constants.sc.sc_private_got_notify:
                case Constants.sc.sc_private_dialog_msg_states:
                    // All five codes share one handler that tells them apart by code again.
                    privateStates(code, json);
                    break;
                case Constants.sc.sc_incoming_message_removed:
                    // The stored row goes first; the event then carries the same UIN and Idx so an
                    // open conversation can drop the message.
                    DatabaseManager.getInstance(App.context()).deletePrivateMessage(json.getInt("Idx"), json.getInt("UIN"));
                    EventBus.getDefault().post(new EventBusEvents.PrivateMessageDeletedEvent(json.getInt("UIN"), json.getInt("Idx")));
                    break;
                case Constants.sc.sc_grant_private_access:
                    // The application context is not an activity, so the new-task flag is needed
                    // to start the conversation screen from here.
                    App.context().startActivity(new Intent(App.context(), PrivateConversationActivity.class)
                            .putExtra("uin", json.getInt("UIN")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case Constants.sc.sc_put_msg2txt_channel:
                    // The message is stored (or modified) before the event carries it to an open
                    // channel screen.
                    EventBus.getDefault().post(new EventBusEvents.ChannelMessageEvent(storeChannelMessage(json)));
                    break;
                case Constants.sc.sc_sync_conf_history:
                    JSONArray history = json.getJSONArray("Data");
                    // All history rows are stored first, then one event for the channel's UID
                    // tells the screen to reload.
                    for (int i = 0; i < history.length(); i++)
                        storeChannelMessage(history.getJSONObject(i));
                    EventBus.getDefault().post(new EventBusEvents.ChannelHistoryEvent(json.getInt("UID")));
                    break;
                case Constants.sc.sc_join_txt_channel:
                    ChannelsManager.getInstance().joinChannel(new ChannelItem(json.getInt("UID"), json.getString("Name"), json.getString("Topic")));
                    // Chat lists are refreshed after ChannelsManager changes so they show the
                    // joined channel.
                    updateLists();
                    break;
                case Constants.sc.sc_ulist_in_txt_ch:
                    channelUsers(json);
                    break;
                case Constants.sc.sc_leave_txt_channel:
                    ChannelsManager.getInstance().leaveChannel(json.getInt("UID"));
                    updateLists();
                    // The lists are refreshed before the event, so a screen closing on
                    // ChannelLeftEvent does not leave a stale list.
                    EventBus.getDefault().post(new EventBusEvents.ChannelLeftEvent(json.getInt("UID")));
                    break;
                case Constants.sc.sc_image_thumbs:
                    thumbs(json);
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
                    // Unknown codes are logged and ignored; they do not end the connection.
                    Log.e("CommandsHandler", "not handled: " + code);
            }
        } catch (JSONException e) {
            // A malformed body only loses this command: what the handler already changed stays,
            // and the connection goes on.
            e.printStackTrace();
            FileLogging.logFile("bad body of " + code + ": " + e.getMessage(), FileLogging.LOG_TYPE.ERROR);
        }
    }

    /**
     * Before the login is complete the error belongs to the login page and ends the attempt.
     */
    private void error(int errorCode, String text) {
        // The error is always written to the log file, whether or not a login is under way.
        FileLogging.logFile("Error#" + errorCode + ": " + text, FileLogging.LOG_TYPE.ERROR);
        if (MCOptions.isUserLogin())
            return;
        EventBus.getDefault().post(new EventBusEvents.System.LoginPageEvents(1, errorCode, text, ""));
        // With no login page registered, the error is also shown as a toast so it is not lost.
        if (App.getInstance().getUIListeners(LoginPageListener.class).isEmpty())
            Utilities.disconnectInWork("Error#" + errorCode + ": " + text);
        // A failed login attempt always ends the connection here, after the error has been
        // reported.
        App.getInstance().disconnect(false);
    }

    /**
     * The first login marks the link up, as a live reconnect (LV_RC) does for a resumed one.
     */
    private void login(JSONObject json) throws JSONException {
        // Identity fields go into MCOptions first because the calls below read UIN and
        // ServerHardwareID back from it.
        MCOptions.setUIN(json.getInt("UIN"));
        MCOptions.setNick(json.getString("Nick"));
        MCOptions.setSex(json.getInt("Sex"));
        MCOptions.setServerHardwareID(json.getString("ServerID"));
        // The server id is also kept as a preference, and the login data saved, so a restarted
        // process has them.
        PreferenceUtils.setStringSetting("serverId", json.getString("ServerID"));
        PreferenceUtils.saveLoginDataToSpref();
        // Clearing channels also resets writeChannelsDelta, so the channel lists after this login
        // are taken as whole ones.
        ChannelsManager.getInstance().clearChannels();
        // The user's own profile row is written like any other user's changed data.
        DatabaseManager.getInstance(App.context()).updateChangeId(MCOptions.getServerHardwareID(), MCOptions.getUIN(),
                json.getInt("ChangeID"), json.getString("DisplayName"), json.getInt("Sex"), json.getLong("Avatar"));
        // The connected flag is set before the logged-in flag, so from here on error() treats
        // server errors as outside the login.
        App.getInstance().setConnected(true);
        MCOptions.setUserLogin(true);
        App.getInstance().setAfterLogin(true);
    }

    private void usersData(JSONArray list) throws JSONException {
        DatabaseManager db = DatabaseManager.getInstance(App.context());
        for (int i = 0; i < list.length(); i++) {
            JSONObject user = list.getJSONObject(i);
            // Each user's row is written and then read back from the database for the listeners,
            // so they get the stored form, not the raw JSON.
            db.updateChangeId(MCOptions.getServerHardwareID(), user.getInt("UIN"), user.getInt("ChangeID"),
                    user.getString("DisplayName"), user.getInt("Sex"), user.getLong("Avatar"));
            Users.getInstance().forget(user.getInt("UIN"));
            for (UserDataListener listener : App.getInstance().getUIListeners(UserDataListener.class))
                listener.changeIdData(db.getUser(MCOptions.getServerHardwareID(), user.getInt("UIN")));
        }
        // Lists are refreshed and UsersEvent posted once for the whole batch, not per user.
        updateLists();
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
            // Example: groups 0 (empty), 3 (empty) and 5 (two users) give a map with keys 0 and 5
            // only.
            if (!list.isEmpty() || group.getInt("ID") == 0)
                contacts.put(group.getInt("ID"), list);
        }
        // The map replaces the whole set held in MCOptions; groups missing from this list
        // disappear.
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
            // File fields are read with opt, so a missing one becomes an empty string or 0 instead
            // of failing the broadcast; the other fields below are required.
            files.add(new SentFile(file.optString("OriginalFileName"), file.optString("Path"), file.optLong("Size"), file.optString("Hash")));
        }
        Broadcast broadcast = new Broadcast(json.getInt("ID"), json.getInt("UIN"), json.getInt("Sex"), json.getInt("MsgType"),
                json.getInt("Avatar"), 0, json.getString("Msg"), json.getString("dtUTC"), json.getString("DisplayName"),
                json.getBoolean("ReadNotify"), files);
        // The broadcast is stored before it is queued for the pop-up and shown, so the stored copy
        // exists even if showing fails.
        DatabaseManager.getInstance(App.context()).addIncomingBroadcast(broadcast, MCOptions.getServerHardwareID(), MCOptions.getUIN());
        BroadcastsPopUpActivity.addBroadcast(broadcast);
        App.showBroadcastDialog();
    }

    private void rights(JSONObject json) throws JSONException {
        String rights = json.getString("Rights");
        // The rights string and its CRC32 are kept as preferences alongside being applied below.
        PreferenceUtils.setStringSetting("rights_string", rights);
        PreferenceUtils.setLongSetting("rights_crc32", json.getLong("CRC32"));
        // split("") gives one list entry per character of the rights string; Rights also gets the
        // whole string.
        Rights.setRights(Arrays.asList(rights.split("")), rights);
    }

    /**
     * After a login or a live reconnect: what waited offline is sent, and the screens learn that
     * the link is up.
     */
    private void loginFinished() {
        // The finished flag is set before buffered commands are released, then the online list is
        // requested, and the screens hear of the connection last.
        App.setLoginFinished(true);
        executor.sendBuffer();
        executor.dequeueDelayedCommands();
        executor.getOnlineList();
        EventBus.getDefault().post(new EventBusEvents.ConnectionBusEvent(true));
    }

    private void updateLists() {
        // Each registered chats-list listener redraws; none registered means nothing happens.
        for (ChatsListListener listener : App.getInstance().getUIListeners(ChatsListListener.class))
            listener.updateList();
    }

    private PrivateMessage toPrivateMessage(JSONObject json, int self) throws JSONException {
        // The dialog partner is whichever side is not self: with self 10, 10→22 and 22→10 both
        // give 22.
        int from = json.getInt("UINFrom"), to = json.getInt("UINTo");
        // Mod is read with optInt, so a message without it counts as 0, not modified.
        return new PrivateMessage(json.getInt("Idx"), MCOptions.getServerHardwareID(), json.getString("dtUTC"), from == self ? to : from,
                from, to, self, json.getString("Msg"), 0, json.getInt("MsgType"), 0, 0, json.optInt("Mod"), "");
    }

    /**
     * A new message goes into the history and the dialogs list, an incoming one is marked got;
     * a changed one (Mod 1) replaces its text.
     */
    private void privateMessage(JSONObject json) throws JSONException {
        DatabaseManager db = DatabaseManager.getInstance(App.context());
        String hwid = MCOptions.getServerHardwareID();
        int self = MCOptions.getUIN();
        PrivateMessage message = toPrivateMessage(json, self);
        int with = message.getUinWith();
        // A modified message only replaces the stored text; it does not touch the dialog row,
        // unread count or got mark.
        if (message.getMod() == Constants.MsgModifier.MODIFIED) {
            db.modifyPrivateMessage(message.getIdx(), message.getMsg(), with, self, hwid);
        } else {
            db.addPrivateMessage(message);
            ChatItem chat = db.getPrivateChat(hwid, self, with);
            boolean incoming = !message.getUinFrom().equals(self);
            // The unread count grows by one only for incoming messages, e.g. 3 becomes 4, and the
            // last index keeps the larger value, e.g. stored 60 and message 57 keep 60; other
            // indexes come from the stored row, or 0 with none.
            storeDialog(new ChatItem(hwid, with, self, message.getUinFrom(), message.getMsg(), message.getDt(), message.getMsgType(),
                    (chat != null ? chat.getCountUnread() : 0) + (incoming ? 1 : 0), Math.max(message.getIdx(), chat != null ? chat.getLastIdx() : 0),
                    chat != null ? chat.getLastReadIdx() : 0, chat != null ? chat.getLastGotIdx() : 0,
                    chat != null ? chat.getSelfLastGotIdx() : 0, chat != null ? chat.getSelfLastReadIdx() : 0));
            // Only incoming messages are confirmed to the server as got, using the partner's UIN
            // and the message index.
            if (incoming)
                executor.gotPrivateMsg(with, message.getIdx());
        }
        // The event and list refresh follow both the new and the modified case.
        EventBus.getDefault().post(new EventBusEvents.PrivateMessageEvent(message));
        updateLists();
    }

    private void privateHistory(JSONObject json) throws JSONException {
        int self = MCOptions.getUIN();
        JSONArray data = json.getJSONArray("Data");
        ArrayList<PrivateMessage> messages = new ArrayList<>();
        // All rows are converted first, so a malformed row throws before anything of the page is
        // stored.
        for (int i = 0; i < data.length(); i++)
            messages.add(toPrivateMessage(data.getJSONObject(i), self));
        // The whole page is written in one call, then one event names the partner whose history
        // arrived.
        DatabaseManager.getInstance(App.context()).addPrivateHistory(messages);
        EventBus.getDefault().post(new EventBusEvents.PrivateHistoryEvent(json.getInt("UINWith")));
    }

    /**
     * The dialogs list as the server keeps it, and its index (DlgIdx) that tells on a live
     * reconnect whether it changed.
     */
    private void privateDialogs(JSONObject json) throws JSONException {
        String hwid = MCOptions.getServerHardwareID();
        int self = MCOptions.getUIN();
        JSONArray dialogs = json.getJSONArray("Dialogs");
        for (int i = 0; i < dialogs.length(); i++) {
            JSONObject d = dialogs.getJSONObject(i);
            // Each dialog row is taken as the server gives it, replacing the counts held locally.
            storeDialog(new ChatItem(hwid, d.getInt("UIN"), self, d.getInt("Speaker"), d.getString("Msg"), d.getString("dtUTC"),
                    d.getInt("MsgType"), d.getInt("CountUnread"), d.getInt("LastIdx"), d.getInt("LastReadIdx"), d.getInt("LastGotIdx"),
                    d.getInt("SelfLastGotIdx"), d.getInt("SelfLastReadIdx")));
            EventBus.getDefault().post(new EventBusEvents.PrivateStatesEvent(d.getInt("UIN")));
        }
        // DlgIdx is stored only after all dialogs; if a row fails, the old index stays and the
        // next live reconnect fetches the list again.
        DatabaseManager.getInstance(App.context()).updatePrivateIdx(self, hwid, json.getInt("DlgIdx"));
        updateLists();
    }

    /**
     * updatePrivateChat keeps the stored read index for 0, and a new row stores the last index
     * in its place: the read index is written as it is.
     */
    private void storeDialog(ChatItem chat) {
        DatabaseManager db = DatabaseManager.getInstance(App.context());
        // The row is written first, then the read index is applied to the messages of the same
        // owner, partner and server.
        db.updatePrivateChat(chat);
        db.readPrivateMessage(chat.getServID(), chat.getUinOwner(), chat.getUinWith(), chat.getLastReadIdx());
    }

    /**
     * 8122/8124: how far I have read/got the dialog with UIN; 8123/8125: how far UIN has read/got
     * mine; 8126: all four.
     */
    private void privateStates(String code, JSONObject json) throws JSONException {
        DatabaseManager db = DatabaseManager.getInstance(App.context());
        String hwid = MCOptions.getServerHardwareID();
        int self = MCOptions.getUIN(), uin = json.getInt("UIN");
        switch (code) {
            case Constants.sc.sc_private_read:
                // The self-read index moves to ID, then the unread count is recomputed from the
                // stored messages.
                db.readSelfPrivateMessage(hwid, self, uin, json.getInt("ID"));
                ChatItem chat = db.getPrivateChat(hwid, self, uin);
                if (chat != null) {
                    int unread = 0;
                    // Only messages from the partner at or after ID count; e.g. two of theirs and
                    // one own message in that range give 2 unread.
                    for (PrivateMessage message : db.getRangePrivateMessages(hwid, self, uin, json.getInt("ID"), Integer.MAX_VALUE))
                        unread += message.getUinFrom().equals(uin) ? 1 : 0;
                    // The rebuilt row keeps the stored indexes and passes an empty message text.
                    storeDialog(new ChatItem(hwid, uin, self, chat.getSpeaker(), "", chat.getDt(), chat.getMsgType(), unread, chat.getLastIdx(),
                            chat.getLastReadIdx(), chat.getLastGotIdx(), chat.getSelfLastGotIdx(), chat.getSelfLastReadIdx()));
                }
                updateLists();
                break;
            case Constants.sc.sc_private_read_notify:
                db.readPrivateMessage(hwid, self, uin, json.getInt("ID"));
                break;
            case Constants.sc.sc_private_got:
                db.gotSelfPrivateMessage(hwid, self, uin, json.getInt("ID"));
                break;
            case Constants.sc.sc_private_got_notify:
                db.gotPrivateMessage(hwid, self, uin, json.getInt("ID"));
                break;
            default:
                // The default branch is the full-state code: all four indexes arrive in one body
                // and are applied one after another.
                db.readPrivateMessage(hwid, self, uin, json.getInt("LastReadIdx"));
                db.gotPrivateMessage(hwid, self, uin, json.getInt("LastGotIdx"));
                db.gotSelfPrivateMessage(hwid, self, uin, json.getInt("SelfLastGotIdx"));
                db.readSelfPrivateMessage(hwid, self, uin, json.getInt("SelfLastReadIdx"));
        }
        // Every state code ends with one event for the partner, so an open conversation can redraw
        // its marks.
        EventBus.getDefault().post(new EventBusEvents.PrivateStatesEvent(uin));
    }

    /**
     * Stored once: the channel history keeps every row it is given.
     */
    private ChannelMessage storeChannelMessage(JSONObject json) throws JSONException {
        DatabaseManager db = DatabaseManager.getInstance(App.context());
        String hwid = MCOptions.getServerHardwareID();
        // Self and server id come from MCOptions, so channel messages are stored under the
        // logged-in user.
        int self = MCOptions.getUIN(), uid = json.getInt("UID"), idx = json.getInt("Idx");
        ChannelMessage message = new ChannelMessage(hwid, self, json.getInt("UIN"), uid, idx, json.getString("dtUTC"),
                json.getString("Msg"), json.getInt("MsgType"), 0, 0, json.optInt("Mod"), "");
        // A modified message only updates the stored text; otherwise the row is added only when
        // the range around Idx returns no stored message.
        if (message.getMod() == Constants.MsgModifier.MODIFIED)
            db.modifyChannelMessage(idx, message.getMsg(), uid, self, hwid);
        else if (db.getRangeChannelsMessages(hwid, self, uid, idx - 1, idx + 1).isEmpty())
            db.addChannelMessage(message);
        // The built message is returned whether it was stored, modified or skipped as already
        // present.
        return message;
    }

    private void channelUsers(JSONObject json) throws JSONException {
        // The UINs are joined with commas, e.g. [5, 9] gives "5,9", and the CRC32 of that text is
        // stored with it.
        String users = json.getJSONArray("UINS").join(",");
        CRC32 crc = new CRC32();
        crc.update(users.getBytes());
        DatabaseManager.getInstance(App.context()).updateChannelInfo(json.getInt("UID"), crc.getValue(), users, MCOptions.getServerHardwareID());
        // The event carries only the channel UID; screens read the new user list from the
        // database.
        EventBus.getDefault().post(new EventBusEvents.ChannelUsersEvent(json.getInt("UID")));
    }

    /**
     * A thumbnail is kept by its hash; one the server lacks marks its message (custom "false").
     */
    private void thumbs(JSONObject json) throws JSONException {
        DatabaseManager db = DatabaseManager.getInstance(App.context());
        int where = json.getInt("Where"), id = json.getInt("ID"), msgIdx = json.getInt("MsgIdx");
        // An empty Data means the server has no thumbnail; the event carries this flag so screens
        // can tell the two cases apart.
        boolean exists = !json.getString("Data").isEmpty();
        if (exists)
            ImageUtils.saveThumbs(json.getString("Hash"), Base64.decode(json.getString("Data"), Base64.DEFAULT));
        else if (where == Constants.FilesLocation.PRIVATE)
            db.updatePrivateCustom(MCOptions.getUIN(), id, MCOptions.getServerHardwareID(), msgIdx, "false");
        else
            db.updateChannelCustom(MCOptions.getUIN(), id, MCOptions.getServerHardwareID(), msgIdx, "false");
        EventBus.getDefault().post(new EventBusEvents.ThumbsEvent(where, id, msgIdx, exists));
    }
}
