/*
 * Tests for editing alice's own profile. openEditor logs in, opens her profile, picks its edit
 * menu item and builds the editor from the intent that was started for a result. Tests then type
 * into fields and choose save, up or the password dialog. They check what reaches the server (0068
 * for profile data, 002C for password) and what the profile or the dialogs show.
 */
package com.dorrira.mychat.ui;

import static com.dorrira.mychat.ui.UserProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorrira.mychat.ChatTest;
import com.dorrira.mychat.R;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.utils.PreferenceUtils;
import com.dorrira.mychat.ui.activity.EditUserProfileActivity;
import com.dorrira.mychat.ui.activity.UserProfileActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * J10: editing the own profile.
 */
public class EditUserProfileTest extends ChatTest {

    /**
     * Kept so that tests can hand the editor's result back to the profile that started it.
     */
    private UserProfileActivity profile;
    private Intent edit;

    /**
     * Alice's own profile, then its edit item.
     */
    private EditUserProfileActivity openEditor() throws Exception {
        login("alice", "pass1");
        profile = UserProfileTest.open(1);
        waitFor("profile", () -> text(profile, R.id.firstName).equals("Alice"));
        ((Toolbar) profile.findViewById(R.id.materialup_toolbar)).getMenu().performIdentifierAction(R.id.menu_edit, 0);
        // The editor is started for a result, so its intent is taken from the pending result
        // requests.
        edit = shadowOf(profile).getNextStartedActivityForResult().intent;
        EditUserProfileActivity editor = Robolectric.buildActivity(EditUserProfileActivity.class, edit).setup().get();
        // Lets posted work on the main thread finish before the editor is used.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        // Runs the work posted by the text change so that the editor sees the new value.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedChangeClosesEditorAndShowsInProfile() throws Exception {
        EditUserProfileActivity editor = openEditor();
        type(editor, R.id.firstName, "Alicia");
        // The save item exists only once a field differs; the no-change test expects null here.
        assertNotNull(editor.findViewById(R.id.save));
        shadowOf(editor).clickMenuItem(R.id.save);
        waitFor("saved", editor::isFinishing);
        assertTrue(server.received("0068", 1));

        // On RESULT_OK the profile finishes and restarts itself, and the restart is picked up
        // below.
        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertTrue(profile.isFinishing());
        UserProfileActivity reopened = Robolectric.buildActivity(UserProfileActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        waitFor("new value", () -> text(reopened, R.id.firstName).equals("Alicia"));
        // the job position and the values not set came back as they were sent
        assertEquals("Engineer", text(reopened, R.id.position));
        assertEquals("", text(reopened, R.id.marital));
    }

    @Test
    public void noChangeSendsAndAsksNothing() throws Exception {
        EditUserProfileActivity editor = openEditor();
        assertNull(editor.findViewById(R.id.save));
        // Up with nothing changed finishes at once, without a confirm dialog and without sending
        // anything.
        shadowOf(editor).clickMenuItem(android.R.id.home);
        assertTrue(editor.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(server.received("0068", 1));
    }

    @Test
    public void upWithChangesListsThem() throws Exception {
        EditUserProfileActivity editor = openEditor();
        type(editor, R.id.nickname, "ally");
        type(editor, R.id.email, "ally@example.com");
        shadowOf(editor).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each changed field is listed on its own line as "Key" : "value", with Email before Nick.
        assertEquals("\"Email\" : \"ally@example.com\"\n\"Nick\" : \"ally\"",
                ((TextView) dialog.findViewById(R.id.deltaString)).getText().toString());
        // Cancel drops the changes: the editor closes and no profile data is sent.
        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(editor.isFinishing());
        assertFalse(server.received("0068", 1));
    }

    @Test
    public void birthdayPickerSetsTheDate() throws Exception {
        EditUserProfileActivity editor = openEditor();
        editor.findViewById(R.id.chooseDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) editor.getSupportFragmentManager().findFragmentByTag("DatePicker Dialog");
        // The month is zero-based, so 4 gives May and the field shows "20.05.1985".
        picker.onDayOfMonthSelected(1985, 4, 20);
        picker.requireDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20.05.1985", text(editor, R.id.birth));
        assertNotNull(editor.findViewById(R.id.save));
        editor.finish();
    }

    @Test
    public void passwordChangeReachesServerAndEmptyIsRefused() throws Exception {
        EditUserProfileActivity editor = openEditor();
        editor.findViewById(R.id.changePassword).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An empty password keeps the dialog open, shows the field error and sends nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(editor.getString(R.string.cannot_be_empty), ((TextInputLayout) dialog.findViewById(R.id.passwordLayout)).getError());
        assertTrue(dialog.isShowing());
        assertFalse(server.received("002C", 1));

        ((EditText) dialog.findViewById(R.id.password)).setText(" secret ");
        // The surrounding spaces are trimmed, as the stored "secret" checked below shows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("changed", () -> !dialog.isShowing());
        assertTrue(server.received("002C", 1));
        // kept for the next login
        MCOptions.setPassword("");
        PreferenceUtils.getLoginDataFromSpref();
        assertEquals("secret", MCOptions.getPassword());
        editor.finish();
    }
}
