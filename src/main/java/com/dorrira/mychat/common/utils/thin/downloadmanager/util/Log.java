package com.dorrira.mychat.common.utils.thin.downloadmanager.util;

/**
 * Log helper of the download code; it writes to the platform log.
 */
public final class Log {

    private Log() {
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
