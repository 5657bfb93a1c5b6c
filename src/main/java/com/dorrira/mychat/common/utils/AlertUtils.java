/*
 * Builds a Yes/No AlertDialog whose buttons call the given YesNo callbacks; the caller must call
 * show() on the result.
 */
package com.dorrira.mychat.common.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.dorrira.mychat.R;

/**
 * Ready-made dialogs.
 */
public class AlertUtils {

    /**
     * A button click calls exactly one of these methods. Closing the dialog with Back or an
     * outside touch calls neither.
     */
    public interface YesNo {
        void yes();

        void no();
    }

    /**
     * A question with Yes and No, not shown yet.
     */
    public static AlertDialog getSimpleYesNoAlert(Activity activity, String title, String message, YesNo answer) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, (dialog, which) -> answer.yes())
                .setNegativeButton(R.string.no, (dialog, which) -> answer.no())
                .create();
    }
}
