/*
 * Carries one channel message row. Most fields are fixed at construction, while msg, mod and
 * custom have setters, so an edit or deletion can be applied in place to an already loaded object.
 */
package com.dorrira.mychat.models;

/**
 * One message of a channel (table channels_history). mod: 0 none, 1 edited, 2 deleted.
 */
public class ChannelMessage {

    /**
     * Numeric fields are boxed Integers and may be null. Comparing two getter results with ==
     * compares references, so two Integer 200 values can test unequal; use equals, or unbox after
     * a null check.
     */
    private String hwid;
    private Integer uin_owner;
    private Integer uin;
    private Integer uid;
    private Integer msgIdx;
    private String dt;
    private String msg;
    private Integer msgType;
    private Integer senderType;
    private Integer state;
    private Integer mod;
    private String custom;

    public ChannelMessage(String hwid, Integer uin_owner, Integer uin, Integer uid, Integer msgIdx, String dt, String msg, Integer msgType, Integer senderType, Integer state, Integer mod, String custom) {
        this.hwid = hwid;
        this.uin_owner = uin_owner;
        this.uin = uin;
        this.uid = uid;
        this.msgIdx = msgIdx;
        this.dt = dt;
        this.msg = msg;
        this.msgType = msgType;
        this.senderType = senderType;
        this.state = state;
        this.mod = mod;
        this.custom = custom;
    }

    public String getHwid() {
        return hwid;
    }

    public Integer getUin_owner() {
        return uin_owner;
    }

    public Integer getUin() {
        return uin;
    }

    public Integer getUid() {
        return uid;
    }

    public Integer getMsgIdx() {
        return msgIdx;
    }

    public String getDt() {
        return dt;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public Integer getSenderType() {
        return senderType;
    }

    public Integer getState() {
        return state;
    }

    public Integer getMod() {
        return mod;
    }

    /**
     * No check limits mod to its documented values; any Integer, including null, is stored as
     * given.
     */
    public void setMod(Integer mod) {
        this.mod = mod;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }
}
