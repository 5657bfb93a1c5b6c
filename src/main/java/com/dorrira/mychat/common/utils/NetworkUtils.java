package com.dorrira.mychat.common.utils;

/**
 * Values the client sends to identify its connection.
 */
public class NetworkUtils {

    /**
     * The socket token that ties a background hand-off (A_P) to the next connection. App creates
     * it once at start.
     */
    public static String getSocketIoToken() {
        return PreferenceUtils.getStringSetting("socket_token", "");
    }
}
