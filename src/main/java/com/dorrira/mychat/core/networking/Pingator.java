package com.dorrira.mychat.core.networking;

import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.core.CommandsExecutor;

/**
 * Keeps the push connection alive: a special ping every PING_TIMER_MILLIS while connected.
 */
public class Pingator {

    private static Pingator instance;

    private App.PingTimer.TaskHandle handle;

    public static synchronized Pingator getInstance() {
        if (instance == null)
            instance = new Pingator();
        return instance;
    }

    /**
     * Each new connection starts it again, so a running timer is stopped first.
     */
    public synchronized void startPingator() {
        stopPingator();
        handle = App.PingTimer.setInterval(() -> {
            if (App.getInstance().isConnected())
                CommandsExecutor.getInstance().specialPing();
        }, Constants.System.PING_TIMER_MILLIS);
    }

    public synchronized void stopPingator() {
        if (handle != null) {
            handle.invalidate();
            handle = null;
        }
    }
}
