/*
 * Static helpers the conversation screens use to hand a message's content to other apps or to
 * dialogs, and to build and preview quoted answers. Every intent here is started through view(),
 * which turns a missing handler app into a short toast. openImage downloads first when needed and
 * then goes through openFile. reply builds the JSON that the reply bar, filled by showReply,
 * previews before sending.
 */
package com.dorrira.mychat.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.common.utils.DateTimeUtils;
import com.dorrira.mychat.common.utils.FileUtils;
import com.dorrira.mychat.common.utils.TextUtils;
import com.dorrira.mychat.core.Users;
import com.dorrira.mychat.core.networking.OkDownloadManager;
import com.dorrira.mychat.databinding.ReplyBarBinding;
import com.dorrira.mychat.models.ImageDescription;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * What both conversation screens do with a message: open its file, image, place or contact with
 * the platform's apps, show its source code, and quote it in an answer.
 */
final class ConversationActions {

    /**
     * No instances; every member is static.
     */
    private ConversationActions() {
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles the intent; the
     * user gets a toast instead.
     */
    static void view(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }

    static void openFile(Activity activity, OkDownloadManager.FileDescription fd) {
        // The authority must match a FileProvider declared in the manifest, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, "com.dorrira.mychat.files", FileUtils.getFile(fd));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fd.name.substring(fd.name.lastIndexOf('.') + 1).toLowerCase());
        // The read grant lets the receiving app open the content URI.
        view(activity, new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type != null ? type : "*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * The image's file, downloaded first when it is not here yet.
     */
    static void openImage(Activity activity, ImageDescription image) {
        // The description is rebuilt from name, hash and size; a missing file is downloaded
        // without a view, and it opens when the download calls back.
        OkDownloadManager.FileDescription fd = new OkDownloadManager.FileDescription(image.fileName, image.hash, image.size);
        if (FileUtils.isFileExists(fd, false))
            openFile(activity, fd);
        else
            OkDownloadManager.getInstance().download(fd, null, () -> openFile(activity, fd));
    }

    static void openLocation(Activity activity, Double latitude, Double longitude, String title) {
        // Latitude 1.5, longitude 2.5 and title "My place" give geo:1.5,2.5?q=1.5,2.5(My%20place);
        // Uri.encode escapes spaces and other reserved characters in the label.
        view(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + ","
                + longitude + "(" + Uri.encode(title) + ")")));
    }

    /**
     * The contacts app's new contact, with up to three of the phones (one per line).
     */
    static void saveContact(Activity activity, String name, String tels) {
        // Phones are split on CRLF, so "111\r\n222" fills PHONE and SECONDARY_PHONE; a fourth
        // phone and beyond is dropped because keys has three entries.
        String[] phones = tels.split("\r\n");
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION).setType(ContactsContract.RawContacts.CONTENT_TYPE)
                .putExtra(ContactsContract.Intents.Insert.NAME, name);
        String[] keys = {ContactsContract.Intents.Insert.PHONE, ContactsContract.Intents.Insert.SECONDARY_PHONE,
                ContactsContract.Intents.Insert.TERTIARY_PHONE};
        for (int i = 0; i < Math.min(phones.length, keys.length); i++)
            intent.putExtra(keys[i], phones[i]);
        view(activity, intent);
    }

    /**
     * msgType 11: {"Lang", "HTML", "Msg"}; the HTML is the highlighted code.
     */
    static void showSourceCode(Activity activity, String body) {
        try {
            // A body that isn't JSON or lacks "HTML" only prints the stack trace, and no dialog
            // appears.
            new AlertDialog.Builder(activity).setTitle(R.string.source_code)
                    .setMessage(Html.fromHtml(new JSONObject(body).getString("HTML")))
                    .setPositiveButton(android.R.string.ok, null).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The long-click menu: the labels given, each running its action.
     */
    static void menu(Activity activity, List<Integer> labels, List<Runnable> actions) {
        String[] items = new String[labels.size()];
        for (int i = 0; i < items.length; i++)
            items[i] = activity.getString(labels.get(i));
        // labels and actions must have the same length and order, since item i runs
        // actions.get(i).
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> actions.get(which).run()).show();
    }

    /**
     * Shows the quoted message on the reply bar, or hides the bar for none.
     */
    static void showReply(ReplyBarBinding bar, int msgType, String msg, Integer uin, String dt, Integer selfUin) {
        // A null msg hides the bar and leaves its old texts in place.
        bar.getRoot().setVisibility(msg == null ? View.GONE : View.VISIBLE);
        if (msg == null)
            return;
        bar.name.setText(Users.getInstance().getName(uin));
        bar.dt.setText(DateTimeUtils.getMessageTime(dt));
        bar.replyContent.setText(TextUtils.getHomePageMessageBody(msg, "", msgType, uin, selfUin, true));
    }

    /**
     * An answer (msgType 42): {"Original": {"MsgType", "Idx", "Msg", "UIN", "dtUTC"}, "Reply": {"MsgType", "Msg"}}.
     */
    static String reply(int msgType, int idx, String msg, int uin, String dt, String text) {
        try {
            // The answer part is always typed TEXT. JSONObject.put throws only for a null name or
            // a non-finite number, neither possible here, so the checked exception is rethrown
            // unchecked.
            return new JSONObject().put("Original", new JSONObject().put("MsgType", msgType).put("Idx", idx).put("Msg", msg)
                    .put("UIN", uin).put("dtUTC", dt)).put("Reply", new JSONObject().put("MsgType", Constants.MsgType.TEXT).put("Msg", text)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
