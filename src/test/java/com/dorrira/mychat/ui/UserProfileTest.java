/*
 * Checks the profile screen against the test server. Each test logs in through the inherited
 * login, opens a profile by uin with open, and polls with waitFor until asynchronous server data
 * reaches the views. It then asserts on views, toolbar menu items, dialogs and the command codes
 * the server recorded. The helpers find menu items by position and tell the star state from the
 * icon's resource id, so they depend on the toolbar menu's order.
 */
package com.dorrira.mychat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.dorrira.mychat.ChatTest;
import com.dorrira.mychat.Peer;
import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.utils.PreferenceUtils;
import com.dorrira.mychat.ui.activity.UserProfileActivity;
import com.dorrira.mychat.ui.fragment.ReportContentFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * J9: a user's profile.
 */
public class UserProfileTest extends ChatTest {

    /**
     * setup() takes the activity through create, start and resume, so its views and menu exist on
     * return; each call builds a new instance, so opening the same uin twice shows state read
     * afresh.
     */
    static UserProfileActivity open(int uin) {
        return Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(App.context(), UserProfileActivity.class).putExtra("uin", uin)).setup().get();
    }

    /**
     * A missing id gives a null view, and getText then throws NullPointerException.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Looks up by position, not id: index 0 is the star that starred reads, and index 2 is the
     * item whose visibility the tests tie to the logged-in account.
     */
    private static MenuItem item(UserProfileActivity profile, int index) {
        return ((Toolbar) profile.findViewById(R.id.materialup_toolbar)).getMenu().getItem(index);
    }

    /**
     * Robolectric's shadow records the drawable resource the icon was created from; any other
     * icon, such as the unstarred one, gives false.
     */
    private static boolean starred(UserProfileActivity profile) {
        return shadowOf(item(profile, 0).getIcon()).getCreatedFromResId() == R.drawable.ic_star_white_24dp;
    }

    /**
     * Runs the item's action as a tap would, so the test needs no position; flags 0 asks for no
     * extra behaviour.
     */
    private static void clickMenu(UserProfileActivity profile, int id) {
        ((Toolbar) profile.findViewById(R.id.materialup_toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /**
     * Returns null until the report fragment has been added, which lets waitFor poll on it.
     */
    private static DialogFragment report(UserProfileActivity profile) {
        return (DialogFragment) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReportContentFragment).findFirst().orElse(null);
    }

    @Test
    public void othersProfileShowsServerDataAndState() throws Exception {
        // Alice stays connected through the Peer for the whole test, which is why her state reads
        // "Online since" when bob views uin 1.
        try (Peer alice = new Peer(server, "alice", "pass1")) {
            login("bob", "pass2");
            UserProfileActivity profile = open(1);
            // the cached user (8132) builds the pages first, the profile (8029) rebuilds them
            waitFor("profile", () -> text(profile, R.id.firstName).equals("Alice"));
            assertEquals("Example Ltd", text(profile, R.id.companyName));
            assertEquals("Engineer", text(profile, R.id.position));
            assertEquals("14.03.1990", text(profile, R.id.birth));
            assertEquals("Afrikaans", text(profile, R.id.languageMain));
            assertEquals("Writes the Android client.", text(profile, R.id.additional));
            assertEquals("Alice Adams", text(profile, R.id.name));
            assertTrue(text(profile, R.id.state).startsWith("Online since "));
            // The ip view is only created once the computers list is built, so it is waited for
            // rather than read at once.
            waitFor("computers", () -> profile.findViewById(R.id.ip) != null);
            assertEquals("IP: 127.0.0.1", text(profile, R.id.ip));
            // On someone else's profile the photo button and item 2 are hidden.
            assertEquals(View.GONE, profile.findViewById(R.id.materialup_update_photo).getVisibility());
            assertFalse(item(profile, 2).isVisible());

            // The send action must start the private conversation with the viewed uin as its "uin"
            // extra.
            clickMenu(profile, R.id.menu_send);
            Intent conversation = shadowOf(profile).getNextStartedActivity();
            assertEquals("com.dorrira.mychat.ui.activity.PrivateConversationActivity", conversation.getComponent().getClassName());
            assertEquals(1, conversation.getIntExtra("uin", 0));
        }
    }

    @Test
    public void ownProfileShowsEditOnlyWithRight9() throws Exception {
        login("carol", "pass3");
        UserProfileActivity profile = open(3);
        // On her own profile carol sees neither the star nor item 2, the report button is gone and
        // the photo button is shown.
        assertFalse(item(profile, 0).isVisible());
        assertFalse(item(profile, 2).isVisible());
        assertEquals(View.GONE, profile.findViewById(R.id.report).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.materialup_update_photo).getVisibility());

        // Disconnects before logging in again so the second account starts a new session; alice on
        // her own profile (uin 1) does get item 2, unlike carol.
        App.getInstance().disconnect(false);
        login("alice", "pass1");
        assertTrue(item(open(1), 2).isVisible());
    }

    @Test
    public void contactGroupChangesTheStar() throws Exception {
        login("alice", "pass1");
        UserProfileActivity profile = open(2);
        // Uin 2 starts in alice's contacts, so the star appears once the contacts arrive.
        waitFor("contacts", () -> starred(profile));

        clickMenu(profile, R.id.menu_favorite);
        waitFor("removed", () -> !starred(profile));

        // With no star, the tap opens a list of groups instead of acting at once.
        clickMenu(profile, R.id.menu_favorite);
        AlertDialog groups = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 0 is the existing group "Team"; row 1, chosen further down, leads to a dialog for a
        // new group.
        assertEquals("Team", groups.getListView().getAdapter().getItem(0).toString());
        shadowOf(groups.getListView()).performItemClick(0);
        waitFor("added to Team", () -> starred(profile));
        assertTrue(server.received("002D", 1));

        clickMenu(profile, R.id.menu_favorite);
        waitFor("removed", () -> !starred(profile));
        clickMenu(profile, R.id.menu_favorite);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        AlertDialog create = (AlertDialog) ShadowDialog.getLatestDialog();
        // The create dialog's OK starts disabled while the name is empty; typing "Friends" is what
        // lets the click below go through.
        assertFalse(create.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        ((EditText) create.findViewById(R.id.groupName)).setText("Friends");
        create.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("added to a new group", () -> starred(profile));
        assertTrue(server.received("016A", 1));
    }

    @Test
    public void blockAndUnblockChangeLabelAndAreKept() throws Exception {
        login("alice", "pass1");
        UserProfileActivity profile = open(2);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.report).getVisibility());
        assertEquals("Block", text(profile, R.id.blockText));

        // Blocking asks for confirmation, and the positive button confirms it.
        profile.findViewById(R.id.block).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the confirmation posted before the label is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unblock", text(profile, R.id.blockText));
        // what App reads at its next start
        assertEquals(Collections.singletonList(2), PreferenceUtils.getBlockedUsers());
        // A new instance of the screen reads the stored list, so it shows "Unblock" too.
        assertEquals("Unblock", text(open(2), R.id.blockText));

        // Unblocking needs no dialog: the label flips at once, and uin 2 leaves both the stored
        // list and MCOptions' in-memory list.
        profile.findViewById(R.id.block).performClick();
        assertEquals("Block", text(profile, R.id.blockText));
        assertTrue(PreferenceUtils.getBlockedUsers().isEmpty());
        assertFalse(MCOptions.getBlockedUsers().contains(2));
    }

    @Test
    public void reportReachesServer() throws Exception {
        login("alice", "pass1");
        UserProfileActivity profile = open(2);
        profile.findViewById(R.id.report).performClick();
        waitFor("report dialog", () -> report(profile) != null);
        DialogFragment report = report(profile);
        // Chooses the r3 reason and adds free text, and the text must appear in the stored
        // message.
        report.requireView().findViewById(R.id.r3).performClick();
        ((EditText) report.requireView().findViewById(R.id.reportReason)).setText("rude words");
        report.requireView().findViewById(R.id.reportButton).performClick();
        // a private text message to Constants.System.ELISA_UIN, which the server keeps
        waitFor("report", () -> server.received("0017", 1));
        // A new connection as alice asks for her stored history with UINWith 0 over range "1-1",
        // and expects message 1 to be from uin 1 and to carry "rude words".
        try (Peer alice = new Peer(server, "alice", "pass1")) {
            alice.send("010C", "{\"UINWith\":0,\"Ranges\":\"1-1\"}");
            JSONObject kept = alice.await("80C0").getJSONArray("Data").getJSONObject(0);
            assertEquals(1, kept.getInt("UINFrom"));
            assertTrue(kept.getString("Msg"), kept.getString("Msg").contains("rude words"));
        }
    }

    @Test
    public void newAvatarReachesServerAndShows() throws Exception {
        login("alice", "pass1");
        UserProfileActivity profile = open(1);
        // A real 64x64 PNG is written so the picked uri decodes to a bitmap.
        File picked = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        profile.findViewById(R.id.materialup_update_photo).performClick();
        // The photo button must start an ACTION_OPEN_DOCUMENT picker for a result; receiveResult
        // then returns the file's uri as if the user had picked it.
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload reaches the server as 0046 before the bitmap shows in the profile image.
        waitFor("avatar sent", () -> server.received("0046", 1));
        ImageView avatar = profile.findViewById(R.id.materialup_profile_image);
        waitFor("avatar shown", () -> avatar.getDrawable() instanceof BitmapDrawable);
        picked.delete();
    }
}
