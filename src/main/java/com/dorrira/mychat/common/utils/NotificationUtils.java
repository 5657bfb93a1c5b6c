/*
 * Makes high-priority notifications that cancel themselves when tapped and open a given activity
 * in a new task. build first makes sure the notification channel exists, then wires a
 * PendingIntent for the screen. The public builders fill in fixed channel ids, names and titles,
 * and NotificationsKotlin calls build directly from the same package.
 */
package com.dorrira.mychat.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorrira.mychat.R;
import com.dorrira.mychat.ui.activity.BroadcastsPopUpActivity;
import com.dorrira.mychat.ui.activity.HomeActivity;

/**
 * Builds the app's notifications and their channels.
 */
public class NotificationUtils {

    public static void createChannel(Context context, String channelId, String channelName) {
        // Notification channels exist only from Android 8.0. On older versions the channel id is
        // simply passed on, and the priority set in build decides how the notification behaves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists does not create a second one, so calling
            // this before every notification is harmless.
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /**
     * Package-private so that NotificationsKotlin, in the same package, can build its board
     * notification.
     */
    static Notification build(Context context, String channelId, String channelName, String title,
                               Class<?> screen) {
        createChannel(context, channelId, channelName);
        // PendingIntents match on the Intent's component, so each screen class gets its own.
        // FLAG_UPDATE_CURRENT refreshes an existing one, and FLAG_IMMUTABLE is required on newer
        // Android targets.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentIntent(open)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();
    }

    /**
     * Shown while the connection service runs in service mode.
     */
    public static Notification getForegroundNotification(Context context) {
        return build(context, "_connection", "connection", context.getString(R.string.connected_to_server),
                HomeActivity.class);
    }

    /**
     * Opens the unread broadcasts when tapped.
     */
    public static Notification getBroadcastNotification(Context context, String channelId, String channelName) {
        return build(context, channelId, channelName, context.getString(R.string.new_broadcast),
                BroadcastsPopUpActivity.class);
    }
}
