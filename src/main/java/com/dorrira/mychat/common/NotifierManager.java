package com.dorrira.mychat.common;

import androidx.core.app.NotificationManagerCompat;

import com.dorrira.mychat.app.App;

/**
 * The app's notifications as a whole.
 */
public class NotifierManager {

    public static void clearAll() {
        NotificationManagerCompat.from(App.context()).cancelAll();
    }
}
