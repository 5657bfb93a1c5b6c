/*
 * Holds one server entry: a primary and a second address, each with its own port and node port,
 * plus login settings such as the password, whether it is needed, forced encryption and HTTPS.
 * Every field is set once by the constructor and only read afterwards.
 */
package com.dorrira.mychat.models;

/**
 * A chat server the client can log in to (table servers_master).
 */
public class Server {

    private String serverName;
    private String serverAddress;
    private String serverSecondAddress;
    private int serverPort;
    private int serverSecondPort;
    private String domainName;
    /**
     * The password and needPassword are stored and returned independently, so a password may be
     * kept even when needPassword is false.
     */
    private String serverPassword;
    private boolean needPassword;
    private String helloMsg;
    /**
     * Version and release date are plain text, stored without parsing.
     */
    private String serverVersion;
    private String releaseDate;
    private boolean forceEncrypt;
    private int serverNodePort;
    private int serverSecondNodePort;
    private boolean https;

    /**
     * Four int ports sit apart in this list (serverPort and serverSecondPort early, serverNodePort
     * and serverSecondNodePort near the end) among three booleans; same-type neighbours swap
     * without a compile error, so callers must keep this order.
     */
    public Server(String serverName, String serverAddress, String serverSecondAddress, int serverPort, int serverSecondPort, String domainName, String serverPassword, boolean needPassword, String helloMsg, String serverVersion, String releaseDate, boolean forceEncrypt, int serverNodePort, int serverSecondNodePort, boolean https) {
        this.serverName = serverName;
        this.serverAddress = serverAddress;
        this.serverSecondAddress = serverSecondAddress;
        this.serverPort = serverPort;
        this.serverSecondPort = serverSecondPort;
        this.domainName = domainName;
        this.serverPassword = serverPassword;
        this.needPassword = needPassword;
        this.helloMsg = helloMsg;
        this.serverVersion = serverVersion;
        this.releaseDate = releaseDate;
        this.forceEncrypt = forceEncrypt;
        this.serverNodePort = serverNodePort;
        this.serverSecondNodePort = serverSecondNodePort;
        this.https = https;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public String getServerSecondAddress() {
        return serverSecondAddress;
    }

    public int getServerPort() {
        return serverPort;
    }

    public int getServerSecondPort() {
        return serverSecondPort;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getServerPassword() {
        return serverPassword;
    }

    public boolean isNeedPassword() {
        return needPassword;
    }

    public String getHelloMsg() {
        return helloMsg;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public boolean isForceEncrypt() {
        return forceEncrypt;
    }

    public int getServerNodePort() {
        return serverNodePort;
    }

    public int getServerSecondNodePort() {
        return serverSecondNodePort;
    }

    public boolean isHttps() {
        return https;
    }
}
