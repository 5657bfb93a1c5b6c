/*
 * Holds one received broadcast with its text, sender data, creation time string and attached
 * SentFile list. Every value is set only by the constructor, since the class has no setters.
 */
package com.dorrira.mychat.models;

import java.util.ArrayList;

/**
 * A broadcast received from another user (table broadcasts). uinOwner is the sender.
 */
public class Broadcast {

    /**
     * Numeric fields are boxed Integers and may be null; unboxing a getter result into an int
     * throws a NullPointerException in that case.
     */
    private Integer ID;
    private Integer uinOwner;
    private Integer sex;
    private Integer msgType;
    private Integer avatar;
    private Integer state;
    private String msg;
    private String createdDT;
    private String displayName;
    private boolean readNotify;
    private ArrayList<SentFile> files;

    public Broadcast(Integer ID, Integer uinOwner, Integer sex, Integer msgType, Integer avatar, Integer state, String msg, String createdDT, String displayName, boolean readNotify, ArrayList<SentFile> files) {
        this.ID = ID;
        this.uinOwner = uinOwner;
        this.sex = sex;
        this.msgType = msgType;
        this.avatar = avatar;
        this.state = state;
        this.msg = msg;
        this.createdDT = createdDT;
        this.displayName = displayName;
        this.readNotify = readNotify;
        this.files = files;
    }

    public Integer getID() {
        return ID;
    }

    public Integer getUinOwner() {
        return uinOwner;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public Integer getAvatar() {
        return avatar;
    }

    public Integer getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getCreatedDT() {
        return createdDT;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isReadNotify() {
        return readNotify;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are visible to every
     * holder of this Broadcast.
     */
    public ArrayList<SentFile> getFiles() {
        return files;
    }
}
