/*
 * Holds one row of the conversations list as read-only values: the constructor takes every column
 * at once and the getters hand them back unchanged, so a changed dialog needs a new object.
 */
package com.dorrira.mychat.models;

/**
 * One private dialog of the conversations list (table privates_list). lastReadIdx and lastGotIdx
 * tell how far the other user has read and got; the self... pair tells how far the owner has.
 */
public class ChatItem {

    private String servID;
    /**
     * All numeric fields are boxed Integer and may be null, so unboxing any getter's result
     * without a check throws NullPointerException.
     */
    private Integer uinWith;
    private Integer uinOwner;
    private Integer speaker;
    private String msg;
    /**
     * dt is stored as the text the caller gives, with no parsing or format check.
     */
    private String dt;
    private Integer msgType;
    private Integer countUnread;
    private Integer lastIdx;
    private Integer lastReadIdx;
    private Integer lastGotIdx;
    private Integer selfLastGotIdx;
    private Integer selfLastReadIdx;

    /**
     * The argument order differs between the two pairs: the other user's comes as lastReadIdx then
     * lastGotIdx, but the owner's as selfLastGotIdx then selfLastReadIdx, and since all are
     * Integer a swap still compiles.
     */
    public ChatItem(String servID, Integer uinWith, Integer uinOwner, Integer speaker, String msg, String dt, Integer msgType, Integer countUnread, Integer lastIdx, Integer lastReadIdx, Integer lastGotIdx, Integer selfLastGotIdx, Integer selfLastReadIdx) {
        this.servID = servID;
        this.uinWith = uinWith;
        this.uinOwner = uinOwner;
        this.speaker = speaker;
        this.msg = msg;
        this.dt = dt;
        this.msgType = msgType;
        this.countUnread = countUnread;
        this.lastIdx = lastIdx;
        this.lastReadIdx = lastReadIdx;
        this.lastGotIdx = lastGotIdx;
        this.selfLastGotIdx = selfLastGotIdx;
        this.selfLastReadIdx = selfLastReadIdx;
    }

    public String getServID() {
        return servID;
    }

    public Integer getUinWith() {
        return uinWith;
    }

    public Integer getUinOwner() {
        return uinOwner;
    }

    public Integer getSpeaker() {
        return speaker;
    }

    public String getMsg() {
        return msg;
    }

    public String getDt() {
        return dt;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public Integer getCountUnread() {
        return countUnread;
    }

    public Integer getLastIdx() {
        return lastIdx;
    }

    public Integer getLastReadIdx() {
        return lastReadIdx;
    }

    public Integer getLastGotIdx() {
        return lastGotIdx;
    }

    public Integer getSelfLastGotIdx() {
        return selfLastGotIdx;
    }

    public Integer getSelfLastReadIdx() {
        return selfLastReadIdx;
    }
}
