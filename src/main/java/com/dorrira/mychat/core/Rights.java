package com.dorrira.mychat.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's rights as the server sent them: one '0' or '1' per right, right n at index n.
 */
public class Rights {

    private static List<String> rights = new ArrayList<>();
    private static String rightsString = "";

    public static void setRights(List<String> perChar, String raw) {
        rights = new ArrayList<>(perChar);
        rightsString = raw;
    }

    public static boolean hasRight(int right) {
        return right < rights.size() && rights.get(right).equals("1");
    }
}
