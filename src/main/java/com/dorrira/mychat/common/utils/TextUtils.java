package com.dorrira.mychat.common.utils;

import android.content.Context;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;

/**
 * Texts of the chat as the screens show them. Not android.text.TextUtils, which callers here name
 * in full.
 */
public class TextUtils {

    /**
     * The name of an online state (Constants.State); any other value is offline.
     */
    public static String getStateString(int state) {
        switch (state) {
            case Constants.State.FREE:
                return App.context().getString(R.string.state_free);
            case Constants.State.AWAY:
                return App.context().getString(R.string.state_away);
            case Constants.State.DND:
                return App.context().getString(R.string.state_dnd);
            default:
                return App.context().getString(R.string.state_offline);
        }
    }

    /**
     * Entry idx of a value set of the profile (the string "set_idx", e.g. countries_12); "" for a
     * value outside the set, such as 0 or -1 for none.
     */
    public static String getResourceById(String set, int idx) {
        Context context = App.context();
        int id = context.getResources().getIdentifier(set + "_" + idx, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : "";
    }
}
