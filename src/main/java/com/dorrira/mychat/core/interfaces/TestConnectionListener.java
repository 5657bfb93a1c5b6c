package com.dorrira.mychat.core.interfaces;

/**
 * Result of the TCP probe: exactly one of the three is called.
 */
public interface TestConnectionListener {

    /**
     * The server could not be reached or did not answer in time.
     */
    void error(String message);

    /**
     * The server's hello JSON (NodePort, HTTPS, ServerVer, ServPass).
     */
    void helloMessage(String body);

    void serverError(int errorCode, String message);
}
