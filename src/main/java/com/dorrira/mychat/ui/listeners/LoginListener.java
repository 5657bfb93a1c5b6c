package com.dorrira.mychat.ui.listeners;

import com.dorrira.mychat.core.interfaces.BaseUIListener;

/**
 * The login page, told of the errors of a login in service mode.
 */
public interface LoginListener extends BaseUIListener {

    void onConnectionError(String message);

    void onServerError(int errorCode, String errorText, String extra);
}
