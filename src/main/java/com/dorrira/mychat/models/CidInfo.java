/*
 * Turns one JSON object of a computer list into an immutable value. The constructor reads each key
 * once with optInt or optString, so a missing key gives 0 for CID and an empty string for a text
 * field rather than an exception. Serializable lets the value travel in a Bundle or Intent.
 */
package com.dorrira.mychat.models;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One computer (session) a user is logged in from, as 802D lists it.
 */
public class CidInfo implements Serializable {

    /**
     * UserProfilePresenter keys its map by this value, so two entries with the same CID leave only
     * the later one.
     */
    private final int cid;
    private final String caption, client, hardwareId, ip, location, mac, netName, program, refLink, userAgent;

    public CidInfo(JSONObject json) {
        cid = json.optInt("CID");
        caption = json.optString("Caption");
        client = json.optString("Client");
        hardwareId = json.optString("HardwareID");
        ip = json.optString("IP");
        location = json.optString("Location");
        mac = json.optString("MAC");
        netName = json.optString("NetName");
        program = json.optString("Program");
        refLink = json.optString("RefLink");
        userAgent = json.optString("UserAgent");
    }

    public int getCid() {
        return cid;
    }

    public String getCaption() {
        return caption;
    }

    public String getClient() {
        return client;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public String getIp() {
        return ip;
    }

    public String getLocation() {
        return location;
    }

    public String getMac() {
        return mac;
    }

    public String getNetName() {
        return netName;
    }

    public String getProgram() {
        return program;
    }

    public String getRefLink() {
        return refLink;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
