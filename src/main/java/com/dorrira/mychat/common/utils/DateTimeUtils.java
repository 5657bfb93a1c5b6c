package com.dorrira.mychat.common.utils;

import android.app.Activity;

import com.dorrira.mychat.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates of the protocol: UTC, "yyyy-MM-dd HH:mm:ss", shown in the device's time zone.
 */
public class DateTimeUtils {

    public static final String PROTOCOL_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * A local moment as the protocol writes it.
     */
    public static String convertSelfDate(long millis) {
        return utcFormat(PROTOCOL_FORMAT).format(millis);
    }

    /**
     * System notifications start one a day, in the order of their ids.
     */
    public static String getDtByNotificationId(int id, long nowMillis) {
        return String.valueOf(nowMillis + (id - 1) * DAY);
    }

    public static long plusDays(long millis, int days) {
        return millis + days * DAY;
    }

    /**
     * "since" and the protocol's UTC moment in local time, e.g. "since 17.12.2026 14:05"; "" when
     * there is no moment.
     */
    public static String getOnlineOfflineSince(String since, Activity activity) {
        try {
            SimpleDateFormat local = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
            return activity.getString(R.string.since, local.format(utcFormat(PROTOCOL_FORMAT).parse(since)));
        } catch (ParseException e) {
            return "";
        }
    }
}
