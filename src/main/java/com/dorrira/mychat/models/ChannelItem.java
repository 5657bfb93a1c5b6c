package com.dorrira.mychat.models;

/**
 * A channel the user is in.
 */
public class ChannelItem {

    private final int uid;
    private final String name;
    private final String topic;

    public ChannelItem(int uid, String name, String topic) {
        this.uid = uid;
        this.name = name;
        this.topic = topic;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getTopic() {
        return topic;
    }

    /**
     * The stored users list of a channel and its checksum (table channel_info).
     */
    public static class ChannelInfo {

        public final int uid;
        public final long usersCrc32;
        public final String usersList;

        public ChannelInfo(int uid, long usersCrc32, String usersList) {
            this.uid = uid;
            this.usersCrc32 = usersCrc32;
            this.usersList = usersList;
        }
    }
}
