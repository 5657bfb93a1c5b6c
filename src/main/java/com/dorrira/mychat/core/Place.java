package com.dorrira.mychat.core;

/**
 * The screen in front and the user or channel it shows.
 */
public class Place {

    public enum Where {
        PROFILE,
        EDIT_PROFILE
    }

    public static Where where;
    public static Integer id;
}
