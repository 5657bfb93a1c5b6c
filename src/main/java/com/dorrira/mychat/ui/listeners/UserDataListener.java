package com.dorrira.mychat.ui.listeners;

import com.dorrira.mychat.core.interfaces.BaseUIListener;
import com.dorrira.mychat.models.User;

/**
 * A screen that shows or edits a user's profile. CommandsHandler calls it on the connection's
 * thread.
 */
public interface UserDataListener extends BaseUIListener {

    /**
     * The own profile was stored (8046, after 0068).
     */
    void profileSaved();

    /**
     * The password was changed (8032, after 002C); the new one is already kept for the next login.
     */
    void passwordChanged(String password);

    /**
     * Fresh data of a user arrived (8132).
     */
    void changeIdData(User user);

    /**
     * The JSON of 802D: the computers the user is logged in from.
     */
    void computerInfo(String computerInfo);

    /**
     * The caption of the user's active window. Nothing in this version asks for it.
     */
    void activeProcess(String processName);

    /**
     * The JSON of 8029: the user's profile. self is true for the own one.
     */
    void userData(String user, boolean self);
}
