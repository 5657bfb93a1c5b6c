/*
 * Posts the board and broadcast notifications under fixed ids from Constants.Notifications, so a
 * new one replaces the earlier one of its kind instead of stacking beside it.
 */
package com.dorrira.mychat.common.utils;

import androidx.core.app.NotificationManagerCompat;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.ui.activity.AnnouncementsBoardActivity;

/**
 * Posts the notifications of the board and of broadcasts.
 */
public class NotificationsKotlin {

    /**
     * Tapping this notification opens AnnouncementsBoardActivity through NotificationUtils.build.
     */
    public static void notifyBBSChanged() {
        NotificationManagerCompat.from(App.context()).notify(Constants.Notifications.BBS,
                NotificationUtils.build(App.context(), "_bbs", "bbs",
                        App.context().getString(R.string.bbs_changed), AnnouncementsBoardActivity.class));
    }

    public static void notifyBroadcast() {
        NotificationManagerCompat.from(App.context()).notify(Constants.Notifications.BROADCAST,
                NotificationUtils.getBroadcastNotification(App.context(), "_broadcast", "broadcast"));
    }
}
