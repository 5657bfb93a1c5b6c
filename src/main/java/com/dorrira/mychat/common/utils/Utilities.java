package com.dorrira.mychat.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.FileLogging;
import com.dorrira.mychat.data.MC8Updater;
import com.dorrira.mychat.models.Contact;
import com.dorrira.mychat.models.Kanban;
import com.dorrira.mychat.models.TechMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers shared by the screens and the connection.
 */
public class Utilities {

    /**
     * Remembers whether the link is up, so that a restarted process knows whether the last
     * session ended while connected.
     */
    public static void checkStoringPreference(boolean connected) {
        PreferenceUtils.setBooleanSetting("connected", connected);
    }

    /**
     * A reconnect starts again from the server's main address.
     */
    public static void clearReconnectInfo() {
        MCOptions.setUseMainAddress(true);
    }

    /**
     * Reports a connection problem while no login page listens: logged and shown as a toast.
     */
    public static void disconnectInWork(String message) {
        FileLogging.logFile(message, FileLogging.LOG_TYPE.ERROR);
        App.handler().post(() -> Toast.makeText(App.context(), message, Toast.LENGTH_LONG).show());
    }

    public static String getLocaleString() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean oldDbExists() {
        return App.context().getDatabasePath(MC8Updater.OLD_DATABASE_NAME).exists();
    }

    /**
     * The language name the code view knows for the language of a source code message.
     */
    public static String getHighlightLanguage(String lang) {
        return lang.toLowerCase(Locale.ROOT);
    }

    public static int convertDpToPixel(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static View getTechMessageView(TechMessage message, Context context) {
        TextView view = new TextView(context);
        view.setText(message.text);
        view.setTextColor(context.getResources().getColor(R.color.gray));
        return view;
    }

    public static int getKanbanPriorityColor(Kanban.Priority priority, Context context) {
        switch (priority) {
            case LOW:
                return context.getResources().getColor(R.color.green);
            case HIGH:
                return context.getResources().getColor(R.color.colorAccent);
            case CRITICAL:
                return context.getResources().getColor(R.color.red);
            default:
                return context.getResources().getColor(R.color.gray_light_light_color);
        }
    }

    /**
     * Whether the user is in any group of the personal contacts (MCOptions.getPrivateContacts()).
     */
    public static boolean isUserInPrivateContacts(Integer uin, HashMap<Integer, ArrayList<Contact>> contacts) {
        for (ArrayList<Contact> group : contacts.values()) {
            for (Contact contact : group) {
                if (contact.getUin().equals(uin))
                    return true;
            }
        }
        return false;
    }

    /**
     * Shows the hidden views and hides the shown ones, on the activity's UI thread.
     */
    public static void invertVisibility(List<View> views, Activity activity) {
        activity.runOnUiThread(() -> {
            for (View view : views)
                view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
    }
}
