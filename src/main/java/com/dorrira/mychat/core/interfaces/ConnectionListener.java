package com.dorrira.mychat.core.interfaces;

/**
 * The connection that App talks through: SocketConnectionWorker in push mode, ConnectionService
 * otherwise.
 */
public interface ConnectionListener {

    void setConnected(boolean connected);

    void setAfterLogin(boolean afterLogin);

    void setState(int state);

    void disconnect();

    void sendCommand(String code, String data);

    void check();

    void setNewPushPassword(String password);

    void goToBackground();
}
