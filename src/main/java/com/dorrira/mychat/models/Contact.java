/*
 * Pairs a user's UIN and display name with the name of its group; all three are final and set only
 * here, so a user in two groups needs two objects.
 */
package com.dorrira.mychat.models;

/**
 * A user in one group of the personal contacts list.
 */
public class Contact {

    private final Integer uin;
    private final String displayName;
    private final String groupName;

    public Contact(Integer uin, String displayName, String groupName) {
        this.uin = uin;
        this.displayName = displayName;
        this.groupName = groupName;
    }

    public Integer getUin() {
        return uin;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGroupName() {
        return groupName;
    }
}
