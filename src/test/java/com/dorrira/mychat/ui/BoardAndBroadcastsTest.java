/*
 * The announcements board and broadcasts are driven end to end against the test server while alice
 * is logged in. Editing the server's board file leads the app to start the board screen, which
 * then lists the new entry first. A broadcast sent by bob raises an insistent notification and a
 * pop-up. Marking it read there sends a read notice back to bob and closes the pop-up, after which
 * no new screen is started.
 */
package com.dorrira.mychat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrira.mychat.ChatTest;
import com.dorrira.mychat.Peer;
import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.ui.activity.AnnouncementsBoardActivity;
import com.dorrira.mychat.ui.activity.BroadcastsPopUpActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J13: the announcements board and broadcasts.
 */
public class BoardAndBroadcastsTest extends ChatTest {

    /**
     * Polls until the app records a started activity; the one-element array lets the lambda hand
     * the intent out.
     */
    private static Intent startedActivity() throws InterruptedException {
        Intent[] started = {null};
        waitFor("a started screen", () -> (started[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void boardChangeOpensTheBoardWithItsEntries() throws Exception {
        login("alice", "pass1");
        String board = new String(Files.readAllBytes(server.board.toPath()), StandardCharsets.UTF_8);
        // Puts a new entry at the head of the board's JSON array by replacing its first "[".
        Files.write(server.board.toPath(), board.replaceFirst("\\[", "[{\"ID\":9,\"UIN\":2,\"DisplayName\":\"Bob\","
                + "\"dtUTC\":\"2030-01-01 10:00:00\",\"Msg\":\"Fire drill\"},").getBytes(StandardCharsets.UTF_8));

        Intent started = startedActivity();
        assertEquals(AnnouncementsBoardActivity.class.getName(), started.getComponent().getClassName());
        AnnouncementsBoardActivity screen = Robolectric.buildActivity(AnnouncementsBoardActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.bbsList);
        // Waits until the adapter holds three entries, the new one among them.
        waitFor("entries", () -> list.getAdapter().getItemCount() == 3);
        // Measure and layout make the RecyclerView create its child views; without them
        // getChildAt(0) has no row.
        list.measure(0, 0);
        list.layout(0, 0, 500, 2000);
        assertEquals("Fire drill", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void broadcastShowsAndReadingItNotifiesTheSender() throws Exception {
        login("alice", "pass1");
        try (Peer bob = new Peer(server, "bob", "pass2")) {
            // UsersList "1" addresses alice, and ReadingNotify asks for a notice when she reads
            // it.
            bob.send("005A", new JSONObject().put("UsersList", "1").put("ActualTo", "2030-01-01 00:00:00").put("MsgType", 1)
                    .put("ReadingNotify", true).put("Msg", "Meeting at noon").put("Files", new org.json.JSONArray()).toString());
            NotificationManager notifications = (NotificationManager) App.context().getSystemService(Context.NOTIFICATION_SERVICE);
            waitFor("notification", () -> shadowOf(notifications).getNotification(Constants.Notifications.BROADCAST) != null);
            assertTrue((shadowOf(notifications).getNotification(Constants.Notifications.BROADCAST).flags
                    & Notification.FLAG_INSISTENT) != 0);

            // The unread broadcast makes this start the pop-up, which startedActivity then picks
            // up.
            BroadcastsPopUpActivity.checkBroadcastState();
            BroadcastsPopUpActivity popUp = Robolectric.buildActivity(BroadcastsPopUpActivity.class, startedActivity()).setup().get();
            assertEquals(popUp.getString(R.string.broadcasts_unread, 1), ((TextView) popUp.findViewById(R.id.counter)).getText());
            RecyclerView list = popUp.findViewById(R.id.broadcasts);
            list.measure(0, 0);
            list.layout(0, 0, 500, 2000);
            list.getChildAt(0).findViewById(R.id.read).performClick();

            // The read notice arrives as an 800B message whose Msg is itself JSON, with the
            // reader's UIN and the read count.
            JSONObject notice = new JSONObject(bob.await("800B").getString("Msg"));
            assertEquals(1, notice.getInt("UIN"));
            assertEquals(1, notice.getInt("ReadCount"));
            assertTrue(popUp.isFinishing());
            // With nothing left unread, this check starts no screen.
            BroadcastsPopUpActivity.checkBroadcastState();
            assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
        }
    }
}
