package com.dorrira.mychat.models;

import java.io.Serializable;

/**
 * A user as the client caches it (table uins). avatar is the CRC32 of the user's photo.
 */
public class User implements Serializable {

    private Integer uin;
    private String displayName;
    private Integer sex;
    private long avatar;
    private Integer changeId;
    private boolean teamLead;

    public User(Integer uin, String displayName, Integer sex, long avatar, Integer changeId, boolean teamLead) {
        this.uin = uin;
        this.displayName = displayName;
        this.sex = sex;
        this.avatar = avatar;
        this.changeId = changeId;
        this.teamLead = teamLead;
    }

    public Integer getUin() {
        return uin;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getSex() {
        return sex;
    }

    public long getAvatar() {
        return avatar;
    }

    public Integer getChangeId() {
        return changeId;
    }

    public boolean isTeamLead() {
        return teamLead;
    }

    /**
     * The avatar's checksum, under the name the profile screen uses.
     */
    public long getCrc32() {
        return avatar;
    }
}
