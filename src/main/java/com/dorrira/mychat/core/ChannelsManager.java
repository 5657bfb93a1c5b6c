package com.dorrira.mychat.core;

import com.dorrira.mychat.models.ChannelItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The channels the user is in, as the server reported them.
 */
public class ChannelsManager {

    private static ChannelsManager instance;

    /**
     * Set after a live reconnect: the channel lists that follow are changes to the known ones.
     */
    public boolean writeChannelsDelta = false;

    private final LinkedHashMap<Integer, ChannelItem> channels = new LinkedHashMap<>();

    public static synchronized ChannelsManager getInstance() {
        if (instance == null)
            instance = new ChannelsManager();
        return instance;
    }

    /**
     * With none known, the next list is a whole one.
     */
    public synchronized void clearChannels() {
        channels.clear();
        writeChannelsDelta = false;
    }

    public synchronized void joinChannel(ChannelItem channel) {
        channels.put(channel.getUid(), channel);
    }

    public synchronized void leaveChannel(int uid) {
        channels.remove(uid);
    }

    public synchronized ChannelItem getChannel(int uid) {
        return channels.get(uid);
    }

    public synchronized ArrayList<ChannelItem> getChannels() {
        return new ArrayList<>(channels.values());
    }
}
