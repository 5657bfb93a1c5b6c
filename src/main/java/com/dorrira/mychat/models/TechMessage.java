package com.dorrira.mychat.models;

/**
 * A line the client shows below a message (Utilities.getTechMessageView).
 */
public class TechMessage {

    public final String text;

    public TechMessage(String text) {
        this.text = text;
    }
}
