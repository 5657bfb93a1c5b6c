package com.dorrira.mychat.models;

/**
 * An account stored on the device for a quick login (table acc_store).
 */
public class AccountsStoreUser {

    public int uin;
    public String password;
    public String nick;
    public long avatar;
    public int authType;

    public AccountsStoreUser(int uin, String password, String nick, long avatar, int authType) {
        this.uin = uin;
        this.password = password;
        this.nick = nick;
        this.avatar = avatar;
        this.authType = authType;
    }
}
