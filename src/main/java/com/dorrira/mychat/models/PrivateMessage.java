/*
 * Holds one message row of a private dialog, keeping the other side (uinWith) next to sender,
 * recipient and owner. Index, time, participants and type are fixed at construction; only the
 * text, the mod code and custom can change afterwards. The nested LastPrivateMessage keeps just
 * the text, time and type of a dialog's newest message.
 */
package com.dorrira.mychat.models;

/**
 * One message of a private dialog (table private_history), seen from its owner: uinWith is
 * the other user. mod: 0 none, 1 edited, 2 deleted.
 */
public class PrivateMessage {

    private Integer idx;
    private String hwid;
    private String dt;
    private Integer uinWith;
    private Integer uinFrom;
    private Integer uinTo;
    private Integer uinOwner;
    private String msg;
    private Integer top;
    private Integer msgType;
    private Integer clientType;
    private Integer state;
    private Integer mod;
    private String custom;

    /**
     * Arguments follow the field order; uinWith, uinFrom, uinTo and uinOwner are all Integer, so
     * swapping two of them compiles but mislabels the message.
     */
    public PrivateMessage(Integer idx, String hwid, String dt, Integer uinWith, Integer uinFrom, Integer uinTo, Integer uinOwner, String msg, Integer top, Integer msgType, Integer clientType, Integer state, Integer mod, String custom) {
        this.idx = idx;
        this.hwid = hwid;
        this.dt = dt;
        this.uinWith = uinWith;
        this.uinFrom = uinFrom;
        this.uinTo = uinTo;
        this.uinOwner = uinOwner;
        this.msg = msg;
        this.top = top;
        this.msgType = msgType;
        this.clientType = clientType;
        this.state = state;
        this.mod = mod;
        this.custom = custom;
    }

    public Integer getIdx() {
        return idx;
    }

    public String getHwid() {
        return hwid;
    }

    public String getDt() {
        return dt;
    }

    public Integer getUinWith() {
        return uinWith;
    }

    public Integer getUinFrom() {
        return uinFrom;
    }

    public Integer getUinTo() {
        return uinTo;
    }

    public Integer getUinOwner() {
        return uinOwner;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Replacing the text in place, together with setMod, lets an edit or delete update this object
     * rather than build a new one.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getTop() {
        return top;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public Integer getClientType() {
        return clientType;
    }

    public Integer getState() {
        return state;
    }

    public Integer getMod() {
        return mod;
    }

    /**
     * No range check is made here, so any Integer, null included, is stored as the mod code.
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

    /**
     * The newest message of a dialog, as the conversations list shows it.
     */
    public static class LastPrivateMessage {

        private String msg;
        private String dt;
        private Integer msgType;

        /**
         * Built from the three values as given, with no link back to a full PrivateMessage.
         */
        public LastPrivateMessage(String msg, String dt, Integer msgType) {
            this.msg = msg;
            this.dt = dt;
            this.msgType = msgType;
        }

        public String getMsg() {
            return msg;
        }
    }
}
