/*
 * Builds client-to-server commands for the chat protocol and hands them to the App singleton. Each
 * public method packs its arguments into a JSON object under fixed key names and passes the
 * serialized text, with a four-character hex command code, to one of the private sendCommand
 * overloads, which first run convertToEntities to turn non-ASCII characters into backslash-u
 * escapes. The two-argument overload checks App's connection state. While disconnected, codes on
 * the ignored list still go out, four receipt and avatar codes are queued in sendBuffer until
 * sendBuffer() is called, and every other code is logged and dropped. The Context overload, the
 * public one-argument sendCommand and dequeueDelayedCommands send without that check.
 */
package com.dorrira.mychat.core;

import android.content.Context;

import com.google.common.base.Joiner;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.FileLogging;
import com.dorrira.mychat.common.utils.DateTimeUtils;
import com.dorrira.mychat.common.utils.NetworkUtils;
import com.dorrira.mychat.common.utils.Utilities;
import com.dorrira.mychat.common.utils.thin.downloadmanager.util.Log;
import com.dorrira.mychat.models.DelayedCommand;
import com.dorrira.mychat.models.SearchUser;
import com.dorrira.mychat.models.SentFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * Holds no connection of its own; all network work is delegated to App, and the only mutable state
 * here is the queue of deferred commands.
 */
public class CommandsExecutor {

    /**
     * Created by getInstance on the first call and then shared by every caller; nothing in this
     * class resets it.
     */
    private static CommandsExecutor instance;

    /**
     * Command codes that bypass the disconnected check in the two-argument sendCommand and reach
     * App even when it reports no connection. In this class they are used by helloMessage, login,
     * liveReconnect and getOnlineList.
     */
    private List<String> ignored = Arrays.asList("0001", "0003", "01AF", "00E6");
    /**
     * Deferred commands, each stored as the code, the literal marker %SEND_BUFFER%, then the
     * already escaped body. appendToBuffer fills it while disconnected, and sendBuffer() drains it
     * in list order.
     */
    private List<String> sendBuffer = new ArrayList<>();

    /**
     * Sends the greeting that identifies this client and device as code 0001. Because 0001 is on
     * the ignored list, it goes out even before App reports a connection.
     */
    public void helloMessage() {
        JSONObject json = new JSONObject();
        JSONArray interfaces = new JSONArray();

        try {
            json.put("Client", Constants.System.CLIENT_TYPE)
                    .put("Packed", false)
                    .put("MAC", MCOptions.getMAC())
                    .put("HardwareID", MCOptions.getAndroid_id())
                    .put("NetName", MCOptions.getNetName())
                    .put("Ver", Constants.System.CLIENT_VERSION)
                    .put("OS", MCOptions.getOS())
                    .put("UTC", MCOptions.getUTC());

            // The server's last reported protocol version is echoed back only if COMPATIBLE
            // contains it. Otherwise the client's own PROTOCOL_VERSION is offered, so an unknown
            // or absent server value never reaches the handshake.
            String protocolVersion = MCOptions.getServerProtocolVersion();
            if (!Constants.System.COMPATIBLE.contains(protocolVersion)) {
                protocolVersion = Constants.System.PROTOCOL_VERSION;
            }

            json.put("ProtocolVer", protocolVersion);

            // JSONArray.put appends whatever getInterfaces returns as one element, so Interfaces
            // is a one-element array here.
            interfaces.put(MCOptions.getInterfaces());

            json.put("Interfaces", interfaces);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendCommand("0001", json.toString());
    }

    public void login() {
        JSONObject json = new JSONObject();
        try {
            // Lang is the current locale string in upper case, and PushToken is read from
            // NetworkUtils at call time. Code 0003 is on the ignored list, so login is not held
            // back by the disconnected check.
            json.put("UIN", MCOptions.getUIN())
                    .put("Pass", MCOptions.getPassword())
                    .put("Email", MCOptions.getEmail())
                    .put("Domain", MCOptions.getDomainName())
                    .put("ServPass", MCOptions.getServerPass())
                    .put("Nick", MCOptions.getNick())
                    .put("Style", MCOptions.getStyle())
                    .put("Lang", Utilities.getLocaleString().toUpperCase())
                    .put("PushToken", NetworkUtils.getSocketIoToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0003", json.toString());
    }

    /**
     * Code 0013 carries an empty body, which convertToEntities returns unchanged. It is not on the
     * ignored list or in the buffered set, so while disconnected it is logged as skipped and
     * dropped, like the other empty-body commands below except 00E6.
     */
    public void pong() {
        sendCommand("0013", "");
    }

    /**
     * Code 00E6 is on the ignored list, so the online-list request is sent even when App reports
     * no connection.
     */
    public void getOnlineList() {
        sendCommand("00E6", "");
    }

    public void specialPing() {
        sendCommand("000B", "");
    }

    public void getSharedContactsList() {
        sendCommand("0015", "");
    }

    public void getPrivateContactsList() {
        sendCommand("0014", "");
    }

    public void quit() {
        sendCommand("0047", "");
    }

    public void getPrivateDialogs() {
        sendCommand("019B", "");
    }

    /**
     * Ranges is one text field joined with a hyphen: range_from 10 and range_to 40 give "10-40".
     */
    public void getPrivateMessagesByRange(int uin, int range_from, int range_to) {
        JSONObject json = new JSONObject();
        try {
            json.put("UINWith", uin)
                    .put("Ranges", range_from + "-" + range_to);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("010C", json.toString());
    }

    /**
     * This read receipt (019D) is one of the four codes queued in sendBuffer while disconnected.
     * The parameters come message id first, the reverse of gotPrivateMsg.
     */
    public void readPrivateMsg(Integer msg_id, Integer uin) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin)
                    .put("ID", msg_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("019D", json.toString());
    }


    /**
     * This delivery receipt (019E) is also queued while disconnected; its arguments are UIN first,
     * then message id.
     */
    public void gotPrivateMsg(Integer uin, Integer msg_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin)
                    .put("ID", msg_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("019E", json.toString());
    }

    public void getChannelMessagesByRange(int uid, int range_from, int range_to) {
        JSONObject json = new JSONObject();
        try {
            json.put("UID", uid)
                    .put("Ranges", range_from + "-" + range_to);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0179", json.toString());
    }

    public void getUinInfo(int uin) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("001E", json.toString());
    }

    public void getUserPhoto(int id) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("001F", json.toString());
    }

    public void getUserComputerInfo(Integer user) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0022", json.toString());
    }

    public void getActiveWindowCaption(Integer user) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0023", json.toString());
    }

    /**
     * Overloads that take a Context go through App.sendMessageWithError with that Context. They
     * skip the disconnected check and the buffering applied by the two-argument sendCommand.
     */
    public void removeUserFromPrivateContacts(int id, Context activity) {
        JSONObject json = new JSONObject();
        try {
            json.put("ID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("001C", json.toString(), activity);
    }

    public void addUserToPrivateContacts(int uin, int group_id, Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin);
            json.put("GroupID", group_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("002D", json.toString(), context);
    }

    public void addPrivateContactsGroup(String name, Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("Name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("001B", json.toString(), context);
    }

    public void addPrivateContactsGroupWithUser(String name, int uin, Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("GroupName", name).put("UIN", uin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("016A", json.toString(), context);
    }

    public void getThumbs(String hash, int width, int height, String filename, int where, int id, int msg_idx) {
        JSONObject json = new JSONObject();
        try {
            json.put("Hash", hash)
                    .put("Width", width)
                    .put("Height", height)
                    .put("FileName", filename)
                    .put("Where", where)
                    .put("ID", id)
                    .put("MsgIdx", msg_idx);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0166", json.toString());
    }

    /**
     * LastID is boxed. A null value makes JSONObject.put remove the key, so the body is sent as an
     * empty object.
     */
    public void getDelayedCommands(Integer LastID) {
        JSONObject json = new JSONObject();
        try {
            json.put("LastID", LastID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01A9", json.toString());
    }

    public void dequeueDelayedCommands() {
        // Replayed in the order they were stored; their bodies are already escaped.
        TreeMap<Long, DelayedCommand> delayed = new TreeMap<>(App.getInstance().delayedCommands);
        // The sorted copy is taken before App's shared map is cleared, so the loop iterates the
        // copy, not the map it just emptied. Each stored code and body goes straight to
        // App.sendMessage, skipping convertToEntities and the disconnected check.
        App.getInstance().delayedCommands.clear();
        for (DelayedCommand command : delayed.values())
            App.getInstance().sendMessage(command.getCode(), command.getMessage());
    }

    /**
     * Size is a boxed Long; a null value makes JSONObject.put drop the Size key instead of sending
     * it.
     */
    public void isFileExists(String hash, int msgType, String filename, int where, int id, Long size, String UTCWriteTime) {
        JSONObject json = new JSONObject();
        try {
            json.put("Hash", hash)
                    .put("MsgType", msgType)
                    .put("FileName", filename)
                    .put("Where", where)
                    .put("Size", size)
                    .put("UTCWriteTime", UTCWriteTime)
                    .put("ID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0165", json.toString());
    }

    /**
     * An empty topic sends only UIN; any other topic is added as What. A null topic throws
     * NullPointerException at isEmpty, which the JSONException handler does not catch.
     */
    public void getQuickInfo(Integer uin, String topic) {
        JSONObject json = new JSONObject();
        try {
            if (topic.isEmpty()) {
                json.put("UIN", uin);
            } else {
                json.put("UIN", uin).put("What", topic);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("004B", json.toString());
    }

    public void smallUserInfo(Integer uin) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0010", json.toString());
    }

    /**
     * Task is fixed at 0. The OPEN_PRIVATE counter is incremented after the hand-off, whatever App
     * does with the command.
     */
    public void privateRequest(int uin, Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin)
                    .put("Task", 0)
                    .put("Lang", Utilities.getLocaleString().toUpperCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0011", json.toString(), context);
        Statistics.inc(Statistics.Metric.OPEN_PRIVATE);
    }

    public void deletePrivateDialog(Integer uin) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("019C", json.toString());
    }

    public void getActiveChannels(Context context) {
        sendCommand("000D", "", context);
    }

    public void joinChannel(int cid, String password, Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("UID", cid)
                    .put("Pass", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0018", json.toString(), context);
    }

    public void typingNotify(Integer to) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", to);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0044", json.toString());
    }

    /**
     * flags must have at least three characters, each read as a switch by position: index 0 adds
     * AppName, 1 adds FullPath and 2 adds Caption. For example, "101" sends AppName and Caption
     * but not FullPath. A shorter string throws StringIndexOutOfBoundsException, which escapes the
     * JSONException handler.
     */
    public void sendActiveWindowCaption(Integer to, Integer cid, String flags, String caption, String process_name, String process_path) {
        JSONObject json = new JSONObject();
        try {
            json.put("UINTo", to)
                    .put("CIDTo", cid);
            if (flags.charAt(0) == '1') {
                json.put("AppName", process_name);
            }

            if (flags.charAt(1) == '1') {
                json.put("FullPath", process_path);
            }

            if (flags.charAt(2) == '1') {
                json.put("Caption", caption);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0024", json.toString());
    }

    /**
     * The location, contact and barcode variants nest their payload as a JSON object under Msg,
     * while sendTextMessagePrivate sends Msg as a plain string. All of them use code 0017, and
     * MsgType tells them apart.
     */
    public void sendLocationPrivate(String address, String latitude, String longitude, int uin, Context context) {
        JSONObject msgCntent = new JSONObject();
        try {
            // String.valueOf with a String argument resolves to valueOf(Object), so a null
            // coordinate is sent as the text "null" instead of the key being dropped.
            msgCntent.put("Address", address).put("Latitude", String.valueOf(latitude)).put("Longitude", String.valueOf(longitude));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin)
                    .put("Msg", msgCntent)
                    .put("MsgType", Constants.MsgType.LOCATION);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0017", json.toString(), context);
    }

    public void sendContactPrivate(String name, String number, int uin, Context context) {
        JSONObject msgCntent = new JSONObject();
        try {
            msgCntent.put("Name", name).put("Data", number);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin)
                    .put("Msg", msgCntent)
                    .put("MsgType", Constants.MsgType.CONTACT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0017", json.toString(), context);
    }

    public void sendBarcodePrivate(String code, String code_type, String pretty_code, int uin, Context context) {
        JSONObject msgCntent = new JSONObject();
        try {
            // replaceAll with a newline pattern removes line feeds only; any carriage returns stay
            // in Body.
            msgCntent
                    .put("Data", code)
                    .put("Body", pretty_code.replaceAll("\n", ""))
                    .put("Format", code_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin)
                    .put("Msg", msgCntent)
                    .put("MsgType", Constants.MsgType.BARCODE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0017", json.toString(), context);
    }

    /**
     * Unlike the location, contact and barcode variants, this one uses the two-argument
     * sendCommand. While disconnected, code 0017 is therefore logged as skipped and dropped, but
     * the PRIVATE_MESSAGE counter is still incremented.
     */
    public void sendTextMessagePrivate(int uin, String msg, int type) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin)
                    .put("Msg", msg)
                    .put("MsgType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0017", json.toString());
        Statistics.inc(Statistics.Metric.PRIVATE_MESSAGE);
    }

    public void getPrivateMessagesStates(Integer uin) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("019F", json.toString());
    }

    public void deletePrivateMessage(int uin_with, int idx, int type) {
        JSONObject json = new JSONObject();
        try {
            json.put("UINWith", uin_with).put("Idx", idx).put("Type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01A1", json.toString());
    }

    /**
     * Channel messages carry the sender's own UIN from MCOptions beside the channel UID. The
     * CHANNEL_MESSAGE counter is incremented after the hand-off even if the command is dropped
     * while disconnected.
     */
    public void sendTextMessageChannel(int cid, String msg, int type) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", MCOptions.getUIN())
                    .put("UID", cid)
                    .put("Msg", msg)
                    .put("MsgType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0016", json.toString());
        Statistics.inc(Statistics.Metric.CHANNEL_MESSAGE);
    }

    public void sendLocationChannel(String address, String latitude, String longitude, int uid, Context context) {
        JSONObject msgCntent = new JSONObject();
        try {
            msgCntent.put("Address", address).put("Latitude", String.valueOf(latitude)).put("Longitude", String.valueOf(longitude));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("UIN", MCOptions.getUIN())
                    .put("UID", uid)
                    .put("Msg", msgCntent)
                    .put("MsgType", Constants.MsgType.LOCATION);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0016", json.toString(), context);
    }

    public void sendContactChannel(String name, String number, int uid, Context context) {
        JSONObject msgCntent = new JSONObject();
        try {
            msgCntent.put("Name", name).put("Data", number);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("UIN", MCOptions.getUIN())
                    .put("UID", uid)
                    .put("Msg", msgCntent)
                    .put("MsgType", Constants.MsgType.CONTACT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0016", json.toString(), context);
    }

    public void sendBarcodeChannel(String code, String code_type, String pretty_code, int uid, Context context) {
        JSONObject msgCntent = new JSONObject();
        try {
            msgCntent.put("Data", code).put("Body", pretty_code).put("Format", code_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("UIN", MCOptions.getUIN())
                    .put("UID", uid)
                    .put("Msg", msgCntent)
                    .put("MsgType", Constants.MsgType.BARCODE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0016", json.toString(), context);
    }

    /**
     * Code 01B0 is not among the codes buffered while disconnected, whereas 01B1 from
     * readChannelMessage is.
     */
    public void gotChannelMessage(int uid, int id) {
        JSONObject json = new JSONObject();
        try {
            json.put("UID", uid)
                    .put("ID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01B0", json.toString());
    }

    public void readChannelMessage(int uid, int id) {
        JSONObject json = new JSONObject();
        try {
            json.put("UID", uid)
                    .put("ID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01B1", json.toString());
    }

    public void deleteChannelMessage(int uid, int idx, int type) {
        JSONObject json = new JSONObject();
        try {
            json.put("UID", uid).put("Idx", idx).put("Type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("017B", json.toString());
    }

    public void getRedirectUsersList(int uin) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01A3", json.toString());
    }

    public void redirectDialog(int from, int to) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", from).put("UINTo", to);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01A2", json.toString());
    }

    /**
     * searchFields are joined with commas, so ["Nick", "Email"] becomes "Nick,Email", and an empty
     * list yields an empty string.
     */
    public void findUser(boolean onlyPublic, String topic, List<String> searchFields, Integer limit) {
        JSONObject json = new JSONObject();
        try {
            json.put("GoogleStyle", onlyPublic).put("SeachSt", topic).put("Fields", StringUtils.join(searchFields, ",")).put("Limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0060", json.toString());
    }

    /**
     * Each map entry becomes a property named by the broadcast id that holds an object with
     * ReplyText, so {5: "ok"} is sent as {"5":{"ReplyText":"ok"}}. An empty map still sends {}.
     */
    public void broadcastJustRead(HashMap<Integer, String> resultMap, Context context) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Integer, String> entry : resultMap.entrySet()) {
                Integer broadcastId = entry.getKey();
                String text = entry.getValue();
                JSONObject temp = new JSONObject();
                temp.put("ReplyText", text);
                json.put(broadcastId.toString(), temp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("005F", json.toString(), context);
    }

    /**
     * The layout matches broadcastJustRead, but each inner object carries UIN instead of
     * ReplyText. Entries follow HashMap iteration order, which is unspecified.
     */
    public void broadcastReadNotify(HashMap<Integer, Integer> resultMap) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Integer, Integer> entry : resultMap.entrySet()) {
                Integer broadcastId = entry.getKey();
                Integer uin = entry.getValue();
                JSONObject temp = new JSONObject();
                temp.put("UIN", uin);
                json.put(broadcastId.toString(), temp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("005E", json.toString());
    }

    public void mediaCallAccept(int uid, int mediaId, int callType) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uid);
            json.put("CallType", callType);
            json.put("MID", mediaId);
            json.put("ClientType", Constants.System.CLIENT_TYPE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("007B", json.toString());
    }

    public void mediaCallReject(int uid, int state, int mediaId) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uid);
            json.put("State", state);
            json.put("MID", mediaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("007C", json.toString());
    }

    public void mediaReady(int uid, int mediaId) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uid);
            json.put("MID", mediaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0129", json.toString());
    }

    public void mediaError(int mediaId) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", mediaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0081", json.toString());
    }

    /**
     * The SDP is serialized as its own JSON object with type "answer" and then stored as a string
     * under SDP. The outer body therefore carries JSON text inside a string field, which the
     * receiver has to parse a second time.
     */
    public void sendAnswer(int uid, int mediaId, SessionDescription localSdp) {
        JSONObject pcInfo = new JSONObject();
        try {
            JSONObject sdp = new JSONObject();
            sdp.put("type", "answer");
            sdp.put("sdp", localSdp.description);
            String body = sdp.toString();

            pcInfo.put("UIN", uid);
            pcInfo.put("MID", mediaId);
            pcInfo.put("SDP", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String sendBody = pcInfo.toString();
        FileLogging.logFile("ANSWER SENT", FileLogging.LOG_TYPE.MEDIA);
        sendCommand("0126", sendBody);
    }

    /**
     * Uses the same double encoding as sendAnswer, with type "offer" and code 0125; the media log
     * records only the event, not the body.
     */
    public void sendOffer(int uid, int mediaId, SessionDescription sessionDescription) {
        JSONObject pcInfo = new JSONObject();
        try {
            JSONObject sdp = new JSONObject();
            sdp.put("type", "offer");
            sdp.put("sdp", sessionDescription.description);
            String body = sdp.toString();

            pcInfo.put("UIN", uid);
            pcInfo.put("MID", mediaId);
            pcInfo.put("SDP", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String sendBody = pcInfo.toString();
        FileLogging.logFile("OFFER SENT", FileLogging.LOG_TYPE.MEDIA);
        sendCommand("0125", sendBody);
    }

    /**
     * The candidate fields are wrapped the same way, as JSON text under CANDIDATE. Here the whole
     * outgoing body, candidate included, is written to the media log.
     */
    public void sendIceCandidate(int uid, int mediaId, IceCandidate iceCandidate) {
        JSONObject pcInfo = new JSONObject();
        try {
            JSONObject sdp = new JSONObject();
            sdp.put("candidate", iceCandidate.sdp)
                    .put("sdpMid", iceCandidate.sdpMid)
                    .put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
            String body = sdp.toString();

            pcInfo.put("UIN", uid)
                    .put("MID", mediaId)
                    .put("CANDIDATE", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String sendBody = pcInfo.toString();
        FileLogging.logFile("SEND CANDIDATE: " + sendBody, FileLogging.LOG_TYPE.MEDIA);
        sendCommand("0127", sendBody);
    }

    public void mediaClose(int uid, int mediaId) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uid);
            json.put("MID", mediaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0080", json.toString());
    }

    public void mediaExitFromMid(int mediaId) {
        JSONObject json = new JSONObject();
        try {
            json.put("MID", mediaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("012A", json.toString());
    }

    public void mediaCall(int uid, int callType) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uid).put("CallType", callType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("007A", json.toString());
    }


    // Create channel
    public void createChannel(String name, String topic, String password, boolean isGroup, int export, HashMap<Integer, SearchUser> joinUsers) {
        // Pass is the given password only when isGroup is true, and an empty string otherwise.
        // JoinUsers joins the map's keys with commas: ids 7 and 12 give "7,12" or "12,7" depending
        // on HashMap order, and an empty map gives an empty string.
        JSONObject json = new JSONObject();
        try {
            json.put("Name", name)
                    .put("Topic", topic)
                    .put("Pass", isGroup ? password : "")
                    .put("ConfType", export)
                    .put("JoinUsers", !joinUsers.isEmpty() ? Joiner.on(",").join(joinUsers.keySet()) : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("001D", json.toString());
    }

    public void leaveChannel(int cid, Context activity) {
        JSONObject json = new JSONObject();
        try {
            json.put("UID", cid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0019", json.toString(), activity);
    }

    /**
     * forUins is joined with commas, or sent as an empty string when the list is empty. Guava's
     * Joiner throws NullPointerException on a null element.
     */
    public void getUsersList(int listType, int listSize, List<Integer> forUins, int presetId) {
        JSONObject json = new JSONObject();
        try {
            json.put("ListType", listType)
                    .put("Num", listSize)
                    .put("UINS", forUins.size() != 0 ? Joiner.on(",").join(forUins) : "")
                    .put("PresetID", presetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0059", json.toString());
    }

    /**
     * Each uploaded file becomes one object in the Files array with its original name, path, size
     * and hash. dateTime goes through DateTimeUtils.convertSelfDate before it is sent as ActualTo.
     */
    public void sendBroadcast(String usersList, long dateTime, int msgType, boolean replyNotify, String text, ArrayList<SentFile> uploadedFiles) {
        JSONObject json = new JSONObject();
        JSONArray filesArray = new JSONArray();
        try {
            for (SentFile sentFile : uploadedFiles) {
                JSONObject data = new JSONObject();
                data.put("OriginalFileName", sentFile.getFileName())
                        .put("Path", sentFile.getPath())
                        .put("Size", sentFile.getSize())
                        .put("Hash", sentFile.getHash());
                filesArray.put(data);
            }
            json.put("UsersList", usersList)
                    .put("ActualTo", DateTimeUtils.convertSelfDate(dateTime))
                    .put("MsgType", msgType)
                    .put("ReadingNotify", replyNotify)
                    .put("Msg", text)
                    .put("Files", filesArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("005A", json.toString());
    }

    /**
     * An empty list joins to an empty string and is still sent.
     */
    public void getUsersChangeIdData(List<Integer> uinsList) {
        JSONObject json = new JSONObject();
        try {
            json.put("UINS", Joiner.on(",").join(uinsList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01AD", json.toString());
    }

    /**
     * The avatar size is fixed at 100 by 100. Code 01AE is buffered while disconnected, and
     * identical requests collapse into one queued entry.
     */
    public void getUsersAvatars(List<Integer> uinsList) {
        JSONObject json = new JSONObject();
        try {
            json.put("UINS", Joiner.on(",").join(uinsList))
                    .put("Width", 100)
                    .put("Height", 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01AE", json.toString());
    }

    /**
     * Code 01AF is on the ignored list, so this is sent even while App reports no connection. Lang
     * and PushToken are read fresh on each call.
     */
    public void liveReconnect(int dlgIdx, int changeId, int state, long rightsSetCrc32) {
        JSONObject json = new JSONObject();
        try {
            // The first argument is sent as DlgIdx, and state is sent as State.
            json.put("DlgIdx", dlgIdx)
                    .put("ChangeID", changeId)
                    .put("State", state)
                    .put("Lang", Utilities.getLocaleString().toUpperCase())
                    .put("RightsSetCRC32", rightsSetCrc32)
                    .put("PushToken", NetworkUtils.getSocketIoToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01AF", json.toString());
    }

    /**
     * The caller's object is escaped and sent as it is; its keys are not checked here.
     */
    public void setUinInfo(JSONObject json) {
        sendCommand("0068", json.toString());
    }

    /**
     * encodedPart goes under Buf unchanged; no encoding happens in this method.
     */
    public void setUinPhoto(String encodedPart) {
        JSONObject json = new JSONObject();
        try {
            json.put("Buf", encodedPart);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0046", json.toString());
    }

    public void setPassword(String oldPass, String newPass) {
        JSONObject json = new JSONObject();
        try {
            json.put("OldPass", oldPass)
                    .put("NewPass", newPass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("002C", json.toString());
    }

    public void getBBSList() {
        sendCommand("0009", "");
    }

    public void getBBSHistory(String dateTime) {
        JSONObject json = new JSONObject();
        try {
            json.put("dtFrom", dateTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0116", json.toString());
    }

    /**
     * The statistics string is the whole body, with no JSON wrapper, and it is escaped like any
     * other body.
     */
    public void sendStatistics(String statistics) {
        sendCommand("0058", statistics);
    }

    public void setState(int state) {
        JSONObject json = new JSONObject();
        try {
            json.put("State", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0043", json.toString());
    }

    public void sendCurrentTime(int to, int cid, String dateTime) {
        JSONObject json = new JSONObject();
        try {
            json.put("UINTo", to)
                    .put("CIDTo", cid)
                    .put("DateTime", dateTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0021", json.toString());
    }

    /**
     * Each UIN is turned into text and joined with commas in set iteration order, so {3, 9} may
     * give "3,9". A null element throws NullPointerException at intValue.
     */
    public void inviteUsersToConference(Set<Integer> uins, int cid) {
        JSONObject json = new JSONObject();
        List<String> uinsList = new LinkedList<>();
        for (Integer uin : uins) {
            uinsList.add(String.valueOf(uin.intValue()));
        }
        try {
            json.put("UINS", StringUtils.join(uinsList, ","))
                    .put("UID", cid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0032", json.toString());
    }

    public void getKanbanTaskInfo(int taskId) {
        JSONObject json = new JSONObject();
        try {
            json.put("ID", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("014D", json.toString());
    }

    public void getKanbanStagesByProjectId(int projectId) {
        JSONObject json = new JSONObject();
        try {
            json.put("ID", projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0118", json.toString());
    }

    public void getKanbanCommentsList(int comId) {
        JSONObject json = new JSONObject();
        try {
            json.put("ID", comId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0140", json.toString());
    }

    public void addKanbanComment(int taskId, int commentType, String commentText) {
        JSONObject json = new JSONObject();
        try {
            json.put("ID", taskId)
                    .put("CommentType", commentType)
                    .put("CommentText", commentText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("013F", json.toString());
    }

    public void getKanbanProjectInfo(int prId) {
        JSONObject json = new JSONObject();
        try {
            json.put("ID", prId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("014C", json.toString());
    }

    public void moveKanbanTask(int taskId, int stageId) {
        JSONObject json = new JSONObject();
        try {
            json.put("ID", taskId)
                    .put("IDStage", stageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("013C", json.toString());
    }

    public void setCustomOptions(String name, String data) {
        JSONObject json = new JSONObject();
        try {
            json.put("Name", name)
                    .put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0190", json.toString());
    }

    public void getCustomOptions(String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("Name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0191", json.toString());
    }

    public void sendLocation(String lat, String lon, int error) {
        JSONObject json = new JSONObject();
        try {
            json.put("Latitude", lat)
                    .put("Longitude", lon)
                    .put("Error", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01DA", json.toString());
    }

    public void getUserLocation(int uin) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01DC", json.toString());
    }

    public void getUserLocationHistory(int uin, String start, String end, String packageName) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin)
                    .put("dtUTCStart", start)
                    .put("dtUTCEnd", end)
                    .put("AppType", packageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01DB", json.toString());
    }

    /**
     * banOffTime and reason are sent as the caller's text, without parsing.
     */
    public void banUser(int uin, int uid, int banType, String banOffTime, String reason) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin)
                    .put("UID", uid)
                    .put("BanOffTime", banOffTime)
                    .put("BanType", banType)
                    .put("Reason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0066", json.toString());
    }

    public void kickUser(int uin, int uid, int kicker) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin)
                    .put("UID", uid)
                    .put("UINKicker", kicker);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("003E", json.toString());
    }

    public void disconnectUser(int uin) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("003D", json.toString());
    }

    public void haltUser(int uin) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0042", json.toString());
    }

    public void blockUser(int uin) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0074", json.toString());
    }

    /**
     * A single UIN is sent as text under Users, not as a number.
     */
    public void fireUser(int uin) {
        JSONObject json = new JSONObject();
        try {
            json.put("Users", String.valueOf(uin));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01DD", json.toString());
    }

    public void getOptionsPreset(int preset) {
        JSONObject json = new JSONObject();
        try {
            json.put("ID", preset);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("0130", json.toString());
    }

    public void getFreshUsersData(int usersId) {
        JSONObject json = new JSONObject();
        try {
            json.put("UsersID", usersId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01F3", json.toString());
    }

    /**
     * The offer is nested as a JSON object under Data, not as a string, unlike the SDP field in
     * sendOffer and sendAnswer.
     */
    public void mediaConf(String name, int uid, JSONObject offer) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", name)
                    .put("UID", uid)
                    .put("Data", offer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01DE", json.toString());
    }

    /**
     * A null offer leaves out Data entirely, so the command carries only cmd and UID.
     */
    public void mediaConfBroadcast(String name, int uid, @Nullable JSONObject offer) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", name)
                    .put("UID", uid);

            if (offer != null) {
                json.put("Data", offer);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01F2", json.toString());
    }

    public void mediaConfJoin(int uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("UID", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01E9", json.toString());
    }

    public void getMediaConfUsers(int uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("UID", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01F1", json.toString());
    }

    public void mediaConfLeave(int uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("UID", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01E8", json.toString());
    }

    public void getConfUsersList(int uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("UID", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01F5", json.toString());
    }

    /**
     * Params is added only when uinsList is non-empty; a null uinsList throws NullPointerException
     * at isEmpty.
     */
    public void createMediaConf(int uid, int type, String uinsList) {
        JSONObject json = new JSONObject();
        try {
            json.put("UID", uid)
                    .put("Type", type);

            if (!uinsList.isEmpty()) {
                json.put("Params", uinsList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01A8", json.toString());
    }

    public void mediaConfClose(int uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("UID", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01F0", json.toString());
    }

    public void loginDone() {
        sendCommand("01F4", "");
    }

    public void modifyPrivateMessage(int uin, int msgId, String msgText) {
        JSONObject json = new JSONObject();
        try {
            json.put("UIN", uin)
                    .put("ID", msgId)
                    .put("Msg", msgText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01B8", json.toString());
    }

    public void modifyChannelMessage(int uid, int msgId, String msgText) {
        JSONObject json = new JSONObject();
        try {
            json.put("UID", uid)
                    .put("ID", msgId)
                    .put("Msg", msgText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommand("01B9", json.toString());
    }

    // Escapes non-ASCII characters as \\uXXXX sequences
    private String convertToEntities(String text) {
        // Each char above 127 is written as a backslash, a u and four upper-case hex digits.
        // OR-ing with 0x10000 forces a five-digit hex string whose leading 1 is then cut, which
        // keeps the leading zeros: 'é' (0xE9) gives 0x100E9, then "100e9", then "00E9". Characters
        // beyond the Basic Multilingual Plane arrive as two surrogate chars and are escaped one
        // half at a time.
        StringBuilder converted = new StringBuilder();

        if (!text.isEmpty()) {
            for (char c : text.toCharArray()) {
                if (c > 127 && c < 128512) {
                    converted.append("\\u")
                            .append(Integer.toHexString(c | 0x10000).substring(1).toUpperCase());
                } else {
                    converted.append(c);
                }
            }
        }

        // The result is pure ASCII, so a second pass leaves it unchanged. That is why replaying an
        // already escaped body through sendCommand does not alter it.
        return converted.toString();
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static CommandsExecutor getInstance() {
        if (instance == null) {
            instance = new CommandsExecutor();
        }
        return instance;
    }

    private void sendCommand(String cmd, String data, Context context) {
        // Escaping happens here too, and the Context then travels with the command into
        // App.sendMessageWithError.
        data = convertToEntities(data);
        App.getInstance().sendMessageWithError(cmd, data, context);
    }

    private void sendCommand(String cmd, String data) {
        // Escaping comes before the connection check, so queued entries already hold the escaped
        // body.
        data = convertToEntities(data);
        // A command goes straight to App when App is connected or when its code is on the ignored
        // list. Otherwise the switch decides whether to queue it or drop it.
        if (!App.getInstance().isConnected() && !ignored.contains(cmd)) {
            // While disconnected only read/delivery receipts and avatar requests are kept for later
            switch (cmd) {
                // These four codes come from readPrivateMsg, gotPrivateMsg, getUsersAvatars and
                // readChannelMessage, each stored as one string with the marker between the code
                // and the body.
                case "019D":
                case "019E":
                case "01AE":
                case "01B1":
                    appendToBuffer(cmd + "%SEND_BUFFER%" + data);
                    break;
                default: {
                    // Every other code is logged under SKIPPED and discarded, and this class does
                    // not retry it.
                    Log.e("SKIPPED", cmd);
                }
            }
        } else {
            App.getInstance().sendMessage(cmd, data);
        }
    }

    /**
     * Deduplication is by exact string match. Sending the same read receipt twice while offline
     * queues one entry, but receipts that differ in any field are all kept.
     */
    private void appendToBuffer(String cmd) {
        if (!sendBuffer.contains(cmd)) {
            sendBuffer.add(cmd);
        }
    }

    /**
     * Replays queued entries in insertion order through the two-argument sendCommand, then empties
     * the list. If App is still disconnected, each entry reaches appendToBuffer while it is still
     * in the list, so contains blocks the re-add and the list is not changed during iteration. The
     * clear that follows then removes it.
     */
    public void sendBuffer() {
        if (!sendBuffer.isEmpty()) {
            Log.e("BUFFER", "CLEARING");
            for (String cmd : sendBuffer) {
                // Splitting on the marker puts the code at index 0 and the body at index 1; the
                // buffered bodies are non-empty JSON text, so index 1 is present.
                String[] collection = cmd.split("%SEND_BUFFER%");
                Log.e("BUFFER", "CMD: " + cmd);
                sendCommand(collection[0], collection[1]);
            }
            sendBuffer.clear();
        }
    }

    /**
     * Takes one combined string whose first four characters are the command code and whose rest is
     * the body. "0013" sends code 0013 with an empty body, and "0010{...}" splits into 0010 and
     * the JSON. Input shorter than four characters throws StringIndexOutOfBoundsException. The
     * body is escaped but goes straight to App.sendMessage, without the disconnected check or
     * buffering.
     */
    public void sendCommand(String data) {
        String cmd = data.substring(0, 4);
        data = data.substring(4);
        data = convertToEntities(data);
        App.getInstance().sendMessage(cmd, data);
    }
}
