package com.dorrira.mychat.core.networking;

import android.content.Context;

import com.dorrira.mychat.common.utils.NotificationUtils;

/**
 * Prepares the file uploads: their progress notifications get their own channel.
 */
public class UploadServiceBuilder {

    public static final String CHANNEL_ID = "_upload";

    public void configure(Context context) {
        NotificationUtils.createChannel(context, CHANNEL_ID, "upload");
    }
}
