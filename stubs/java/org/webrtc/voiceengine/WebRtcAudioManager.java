package org.webrtc.voiceengine;

/**
 * Stand-in for the audio manager of WebRTC's old voice engine, which the served WebRTC build no
 * longer has. It only keeps the choice; no audio device is driven here.
 */
public class WebRtcAudioManager {

    private static boolean blacklistDeviceForOpenSLESUsage = false;

    public static synchronized void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
        blacklistDeviceForOpenSLESUsage = enable;
    }
}
