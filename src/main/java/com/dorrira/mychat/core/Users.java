package com.dorrira.mychat.core;

import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.data.DatabaseManager;
import com.dorrira.mychat.models.User;

/**
 * The users the client knows, cached in the database per server.
 */
public class Users {

    private static Users instance;

    public static synchronized Users getInstance() {
        if (instance == null)
            instance = new Users();
        return instance;
    }

    /**
     * Null when the user is not cached.
     */
    public User getUser(Integer uin) {
        return DatabaseManager.getInstance(App.context()).getUser(MCOptions.getServerHardwareID(), uin);
    }
}
