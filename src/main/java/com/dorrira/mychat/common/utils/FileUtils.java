package com.dorrira.mychat.common.utils;

import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.core.networking.OkDownloadManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Files that messages name, kept in the app's files folder under their own names.
 */
public class FileUtils {

    /**
     * msgType 45: {"Hash", "FileName", "Size"}; msgType 23: the lines hash, file name, size.
     */
    public static OkDownloadManager.FileDescription getFileDescription(String msg, Integer msgType) {
        try {
            if (msgType == 45) {
                JSONObject json = new JSONObject(msg);
                return new OkDownloadManager.FileDescription(json.getString("FileName"), json.getString("Hash"), json.optLong("Size"));
            }
            String[] lines = msg.split("\r\n");
            return new OkDownloadManager.FileDescription(lines[1], lines[0], Long.parseLong(lines[2]));
        } catch (JSONException | RuntimeException e) {
            return new OkDownloadManager.FileDescription(msg, "", 0);
        }
    }

    public static File getFile(OkDownloadManager.FileDescription fd) {
        return new File(new File(App.context().getFilesDir(), Constants.Path.FILES), new File(fd.name).getName());
    }

    /**
     * Own files too are found where downloads go, as this version uploads none.
     */
    public static boolean isFileExists(OkDownloadManager.FileDescription fd, boolean own) {
        return getFile(fd).exists();
    }
}
