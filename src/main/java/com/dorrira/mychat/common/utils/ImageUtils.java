package com.dorrira.mychat.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.models.ImageDescription;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images of the chat: user photos and message images, cached in the app's files folder.
 */
public class ImageUtils {

    private static File avatarFile(Integer uin, long crc) {
        return new File(new File(App.context().getFilesDir(), Constants.Path.AVATARS), uin + "_" + crc);
    }

    /**
     * The cached photo with this checksum, or null.
     */
    public static Bitmap getUserPhoto(Integer uin, long crc) {
        File file = avatarFile(uin, crc);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public static void saveUserPhoto(Integer uin, long crc, byte[] data) {
        write(avatarFile(uin, crc), data);
    }

    private static void write(File file, byte[] data) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The image of msgType 2 and 32: the lines hash, file name, width, height, size (an Excel
     * image's XML follows them).
     */
    public static ImageDescription getImageDescription(String msg) {
        String[] lines = msg.split("\r\n");
        try {
            return new ImageDescription(lines[0], lines[1], Integer.parseInt(lines[2]), Integer.parseInt(lines[3]), Long.parseLong(lines[4]));
        } catch (RuntimeException e) {
            return new ImageDescription(lines[0], "", 0, 0, 0);
        }
    }

    /**
     * The image of msgType 44 and 46: {"Hash", "FileName", "Width", "Height", "Size"}.
     */
    public static ImageDescription parseImageDescription(String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            return new ImageDescription(json.optString("Hash"), json.optString("FileName"), json.optInt("Width"),
                    json.optInt("Height"), json.optLong("Size"));
        } catch (JSONException e) {
            return new ImageDescription("", "", 0, 0, 0);
        }
    }

    private static File thumbsFile(String hash) {
        return new File(new File(App.context().getFilesDir(), Constants.Path.THUMBS), hash);
    }

    /**
     * The cached thumbnail of the image, or null while the server has not sent it (80FD).
     */
    public static Uri getImageThumbsUri(ImageDescription description) {
        File file = thumbsFile(description.hash);
        return !description.hash.isEmpty() && file.exists() ? Uri.fromFile(file) : null;
    }

    public static void saveThumbs(String hash, byte[] data) {
        write(thumbsFile(hash), data);
    }

    public static Bitmap decodeBase64(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Bitmap decodeBase64(String base64) {
        return decodeBase64(Base64.decode(base64, Base64.DEFAULT));
    }

    /**
     * The OpenStreetMap tile (zoom 15) that holds the place; null for a place that is no number.
     */
    public static String getMapThumbs(String lat, String lng) {
        try {
            double latitude = Math.toRadians(Double.parseDouble(lat));
            int n = 1 << 15;
            int x = (int) ((Double.parseDouble(lng) + 180) / 360 * n);
            int y = (int) ((1 - Math.log(Math.tan(latitude) + 1 / Math.cos(latitude)) / Math.PI) / 2 * n);
            return "https://tile.openstreetmap.org/15/" + x + "/" + y + ".png";
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
