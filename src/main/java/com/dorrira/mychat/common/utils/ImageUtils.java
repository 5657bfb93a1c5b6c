package com.dorrira.mychat.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;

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
        File file = avatarFile(uin, crc);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
