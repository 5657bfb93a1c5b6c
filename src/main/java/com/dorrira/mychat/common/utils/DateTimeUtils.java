package com.dorrira.mychat.common.utils;

import android.app.Activity;

import com.dorrira.mychat.R;

import java.text.DateFormat;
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
     * A protocol dt in millis; 0 for a dt that is not one ("0" marks a quoted message).
     */
    public static long getLongFromString(String dt) {
        return getMillis(dt, true);
    }

    private static long getMillis(String dt, boolean utc) {
        SimpleDateFormat format = utc ? utcFormat(PROTOCOL_FORMAT) : new SimpleDateFormat(PROTOCOL_FORMAT, Locale.US);
        try {
            return format.parse(dt).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static long getMillisFromFormattedDateTime(String dt) {
        return getLongFromString(dt);
    }

    /**
     * The millis as text; local tells a dt written in the device's time zone from a UTC one.
     */
    public static String getMillisFromFormattedDateTime(String dt, boolean local) {
        return String.valueOf(getMillis(dt, !local));
    }

    /**
     * The local time of a message, "HH:mm".
     */
    public static String getMessageTime(String dt) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(getLongFromString(dt));
    }

    /**
     * The day of a message, as the separator above the first message of a day shows it.
     */
    public static String getChatTimeStampWithUTC(String dt, boolean utc) {
        return DateFormat.getDateInstance(DateFormat.LONG).format(getMillis(dt, utc));
    }

    public static boolean isDatesInSameMinute(String first, String second) {
        return getLongFromString(first) / 60000 == getLongFromString(second) / 60000;
    }

    /**
     * A kanban deadline, "dd.MM.yyyy.HH.mm.ss", as "dd.MM.yyyy HH:mm".
     */
    public static String getImageDt(String dt) {
        try {
            return utcFormat("dd.MM.yyyy HH:mm").format(utcFormat("dd.MM.yyyy.HH.mm.ss").parse(dt));
        } catch (ParseException e) {
            return dt;
        }
    }

    public static String getCallDateTime(long millis, boolean withSeconds) {
        return new SimpleDateFormat(withSeconds ? "dd.MM.yyyy HH:mm:ss" : "dd.MM.yyyy HH:mm", Locale.getDefault()).format(millis);
    }

    public static String convertMillisToFullTime(long millis) {
        return getCallDateTime(millis, true);
    }

    /**
     * A duration in seconds as "m:ss", or "h:mm:ss" from an hour on.
     */
    public static String timeConversion(int seconds) {
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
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
