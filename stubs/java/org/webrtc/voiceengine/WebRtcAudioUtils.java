package org.webrtc.voiceengine;

/**
 * Stand-in for the audio settings of WebRTC's old voice engine, which the served WebRTC build no
 * longer has. It only keeps the choice; no audio device is driven here.
 */
public class WebRtcAudioUtils {

    private static boolean webRtcBasedAcousticEchoCanceler = false;

    public static synchronized void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
        webRtcBasedAcousticEchoCanceler = enable;
    }
}
