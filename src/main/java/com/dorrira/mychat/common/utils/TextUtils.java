package com.dorrira.mychat.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.core.Users;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Texts of the chat as the screens show them. Not android.text.TextUtils, which callers here name
 * in full.
 */
public class TextUtils {

    /**
     * The legacy text of msgType 0 as HTML, its line breaks kept.
     */
    public static String parseOldShit(String text) {
        return text.replace("\r\n", "<br>").replace("\n", "<br>");
    }

    public static void copyTextToClipboard(Context context, String text, View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
    }

    /**
     * A message in one line, as a list or a quote shows it: prefix, then the text, or what kind
     * of message it is. uin is the author, so a call tells incoming from outgoing.
     */
    public static String getHomePageMessageBody(String msg, String prefix, int msgType, Integer uin, Integer selfUin, boolean oneLine) {
        Context context = App.context();
        String body;
        try {
            switch (msgType) {
                case 0:
                    body = Html.fromHtml(parseOldShit(msg)).toString();
                    break;
                case 2:
                case 44:
                    body = context.getString(R.string.image);
                    break;
                case 23:
                case 45:
                case 32:
                case 46:
                    body = context.getString(R.string.file);
                    break;
                case 7:
                case 8:
                    body = new JSONObject(msg).getString("Link");
                    break;
                case 11:
                    body = context.getString(R.string.source_code);
                    break;
                case 12:
                    body = context.getString(uin.equals(selfUin) ? R.string.outgoing_call : R.string.incoming_call);
                    break;
                case 24:
                    body = context.getString(R.string.location) + " " + new JSONObject(msg).getString("Address");
                    break;
                case 25:
                    body = context.getString(R.string.contact) + " " + new JSONObject(msg).getString("Name");
                    break;
                case 42:
                    body = new JSONObject(msg).getJSONObject("Reply").getString("Msg");
                    break;
                default:
                    body = msg;
            }
        } catch (JSONException e) {
            body = msg;
        }
        body = prefix + body;
        return oneLine ? body.replace("\r\n", " ").replace('\n', ' ') : body;
    }

    /**
     * The kind of a media conference: 0 voice, 1 video, 2 screen sharing.
     */
    public static String getMediaConfString(int type) {
        switch (type) {
            case 0:
                return App.context().getString(R.string.voice_conference);
            case 1:
                return App.context().getString(R.string.video_conference);
            default:
                return App.context().getString(R.string.screen_sharing);
        }
    }

    /**
     * A redirected dialog (msgType 30, {"UIN", "UINTo"}): whose dialog went to whom.
     */
    public static String getRedirectMessage(String body, Context context, Integer selfUin) {
        try {
            JSONObject json = new JSONObject(body);
            return context.getString(R.string.dialog_redirected, userName(json.getInt("UIN"), context, selfUin),
                    userName(json.getInt("UINTo"), context, selfUin));
        } catch (JSONException e) {
            return body;
        }
    }

    private static String userName(Integer uin, Context context, Integer selfUin) {
        return uin.equals(selfUin) ? context.getString(R.string.you) : Users.getInstance().getName(uin);
    }

    /**
     * The name of an online state (Constants.State); any other value is offline.
     */
    public static String getStateString(int state) {
        switch (state) {
            case Constants.State.FREE:
                return App.context().getString(R.string.state_free);
            case Constants.State.AWAY:
                return App.context().getString(R.string.state_away);
            case Constants.State.DND:
                return App.context().getString(R.string.state_dnd);
            default:
                return App.context().getString(R.string.state_offline);
        }
    }

    /**
     * Entry idx of a value set of the profile (the string "set_idx", e.g. countries_12); "" for a
     * value outside the set, such as 0 or -1 for none.
     */
    public static String getResourceById(String set, int idx) {
        Context context = App.context();
        int id = context.getResources().getIdentifier(set + "_" + idx, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : "";
    }
}
