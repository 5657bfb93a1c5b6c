package com.dorrira.mychat.common;

import com.dorrira.mychat.models.ChannelMessage;
import com.dorrira.mychat.models.PrivateMessage;

import org.json.JSONArray;

/**
 * Events posted on the default EventBus.
 */
public class EventBusEvents {

    /**
     * The link to the server went up or down.
     */
    public static class ConnectionBusEvent {

        public final boolean connected;

        public ConnectionBusEvent(boolean connected) {
            this.connected = connected;
        }
    }

    /**
     * Names or sexes of users arrived (8132): lists that show users may redraw.
     */
    public static class UsersEvent {
    }

    /**
     * A user's photo arrived or changed; ImageUtils holds it under the user's new checksum.
     */
    public static class UserPhotoEvent {

        public final int uin;

        public UserPhotoEvent(int uin) {
            this.uin = uin;
        }
    }

    /**
     * The personal contacts arrived (801E); MCOptions.getPrivateContacts() holds them.
     */
    public static class PrivateContactsEvent {
    }

    /**
     * The board's entries (8025), newest first.
     */
    public static class BbsEvent {

        public final JSONArray list;

        public BbsEvent(JSONArray list) {
            this.list = list;
        }
    }

    /**
     * A private message was stored: sent, received or changed (800B).
     */
    public static class PrivateMessageEvent {

        public final PrivateMessage message;

        public PrivateMessageEvent(PrivateMessage message) {
            this.message = message;
        }
    }

    /**
     * Messages of the dialog with uin came from the server's history (80C0) and are stored.
     */
    public static class PrivateHistoryEvent {

        public final int uin;

        public PrivateHistoryEvent(int uin) {
            this.uin = uin;
        }
    }

    /**
     * The stored read and got states of the dialog with uin changed (8120, 8122-8126).
     */
    public static class PrivateStatesEvent {

        public final int uin;

        public PrivateStatesEvent(int uin) {
            this.uin = uin;
        }
    }

    /**
     * A message of the dialog with uin was deleted (813E).
     */
    public static class PrivateMessageDeletedEvent {

        public final int uin;
        public final int idx;

        public PrivateMessageDeletedEvent(int uin, int idx) {
            this.uin = uin;
            this.idx = idx;
        }
    }

    /**
     * A channel message was stored (80B4).
     */
    public static class ChannelMessageEvent {

        public final ChannelMessage message;

        public ChannelMessageEvent(ChannelMessage message) {
            this.message = message;
        }
    }

    /**
     * Messages of the channel came from the server's history (810D) and are stored.
     */
    public static class ChannelHistoryEvent {

        public final int uid;

        public ChannelHistoryEvent(int uid) {
            this.uid = uid;
        }
    }

    /**
     * The stored users list of the channel changed (8016).
     */
    public static class ChannelUsersEvent {

        public final int uid;

        public ChannelUsersEvent(int uid) {
            this.uid = uid;
        }
    }

    /**
     * The user is no longer in the channel (8023).
     */
    public static class ChannelLeftEvent {

        public final int uid;

        public ChannelLeftEvent(int uid) {
            this.uid = uid;
        }
    }

    /**
     * The thumbnail of a message image arrived (80FD); exists is false when the server has no such
     * file. where 1 is a private dialog with the user id, 2 the channel id.
     */
    public static class ThumbsEvent {

        public final int where;
        public final int id;
        public final int msgIdx;
        public final boolean exists;

        public ThumbsEvent(int where, int id, int msgIdx, boolean exists) {
            this.where = where;
            this.id = id;
            this.msgIdx = msgIdx;
            this.exists = exists;
        }
    }

    public static class System {

        /**
         * An error for the login page. kind 0 is a connection error (message only), kind 1 an
         * error the server answered (errorCode and message).
         */
        public static class LoginPageEvents {

            public final int kind;
            public final int errorCode;
            public final String message;
            public final String extra;

            public LoginPageEvents(int kind, int errorCode, String message, String extra) {
                this.kind = kind;
                this.errorCode = errorCode;
                this.message = message;
                this.extra = extra;
            }

            public LoginPageEvents(int kind, String message) {
                this(kind, 0, message, "");
            }
        }
    }
}
