/*
 * Appends timestamped lines, tagged with their LOG_TYPE, to one log file per local date. A line is
 * dropped silently when there is no Context yet or the folder cannot be made. logFile is static
 * synchronized, so concurrent calls within the process never interleave their writes.
 */
package com.dorrira.mychat.common;

import android.util.Log;

import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends the client's log lines to one file a day in the app's files folder
 * (Constants.Path.LOGS).
 */
public class FileLogging {

    public enum LOG_TYPE {
        LOGIN, ERROR, WARN, INFO, MEDIA, TRAFFIC
    }

    public static synchronized void logFile(String message, LOG_TYPE type) {
        // Returns silently when App has no context yet, so a line logged that early is lost.
        if (App.context() == null)
            return;
        // One Date feeds both the file name and the line's time stamp, so a line written around
        // midnight lands in the file that matches its stamp.
        Date now = new Date();
        File dir = new File(App.context().getFilesDir(), Constants.Path.LOGS);
        if (!dir.exists() && !dir.mkdirs())
            return;
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        // The true flag opens the file in append mode, and try-with-resources closes it even when
        // the write fails.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " [" + type + "] " + message + "\n");
        } catch (IOException e) {
            Log.e("FileLogging", String.valueOf(e.getMessage()));
        }
    }

    public static void logSocketIoConnection(String url) {
        logFile("socket.io connection: " + url, LOG_TYPE.LOGIN);
    }
}
