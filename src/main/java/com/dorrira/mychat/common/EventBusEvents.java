package com.dorrira.mychat.common;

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
