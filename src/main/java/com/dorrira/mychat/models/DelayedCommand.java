package com.dorrira.mychat.models;

/**
 * A command that the push connection could not send while its socket was down.
 */
public class DelayedCommand {

    private String code;
    private String message;

    public DelayedCommand(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
