/*
 * Keeps the last state the server reported for each UIN in one lazily created instance;
 * getUserState, setUserState and clear are synchronized on it, so calls from different threads see
 * whole updates.
 */
package com.dorrira.mychat.core;

import com.dorrira.mychat.app.Constants;

import java.util.HashMap;

/**
 * The online state of the users the server reported (Constants.State), -1 when unknown.
 */
public class OnlineUsersStates {

    private static OnlineUsersStates instance;

    private final HashMap<Integer, Integer> states = new HashMap<>();

    public static synchronized OnlineUsersStates getInstance() {
        if (instance == null)
            instance = new OnlineUsersStates();
        return instance;
    }

    public synchronized int getUserState(Integer uin) {
        Integer state = states.get(uin);
        // A UIN with no entry, or any UIN after clear, reads as Constants.State.OFFLINE.
        return state == null ? Constants.State.OFFLINE : state;
    }

    public synchronized void setUserState(Integer uin, int state) {
        states.put(uin, state);
    }

    public synchronized void clear() {
        states.clear();
    }
}
