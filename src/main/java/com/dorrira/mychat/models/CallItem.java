package com.dorrira.mychat.models;

/**
 * One call of the calls list, read from a private message of type MEDIA_CALL.
 */
public class CallItem {

    public final int state;
    public final int type;
    public final int duration;
    public final int uinFrom;
    public final int uinTo;
    public final Integer uinWith;
    public final String dt;

    public CallItem(int state, int type, int duration, int uinFrom, int uinTo, Integer uinWith, String dt) {
        this.state = state;
        this.type = type;
        this.duration = duration;
        this.uinFrom = uinFrom;
        this.uinTo = uinTo;
        this.uinWith = uinWith;
        this.dt = dt;
    }
}
