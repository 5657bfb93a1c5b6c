/*
 * Drives the channel screen for uid 1 with alice logged in and bob on a Peer connection: messages
 * both ways, history loaded around a live message, and leaving and being invited back. Messages
 * are compared as "index:text" strings built from the adapter's data, so a single contains or
 * equals checks both order and index. Screens open through PrivateConversationTest.open, which
 * also registers Picasso's provider.
 */
package com.dorrira.mychat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrira.mychat.ChatTest;
import com.dorrira.mychat.Peer;
import com.dorrira.mychat.R;
import com.dorrira.mychat.adapters.ChannelConversationAdapter;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.data.DatabaseManager;
import com.dorrira.mychat.models.ChannelMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * J12: the channel "General" (uid 1) between the app (alice) and a second user (bob) through the
 * server stand-in.
 */
public class ChannelConversationTest extends ChatTest {

    /**
     * Body of a channel message bob sends from uin 2 to channel uid 1, with the text filled into
     * %s.
     */
    private static final String MESSAGE = "{\"UIN\":2,\"UID\":1,\"Msg\":\"%s\",\"MsgType\":1}";

    /**
     * Bob's first message "hi all" with index 1 becomes "1:hi all".
     */
    private static List<String> shown(ChannelConversationActivity screen) {
        List<String> list = new ArrayList<>();
        for (ChannelMessage message : ((ChannelConversationAdapter) ((RecyclerView) screen.findViewById(R.id.messages)).getAdapter()).getData())
            list.add(message.getMsgIdx() + ":" + message.getMsg());
        return list;
    }

    @Test
    public void twoUsersExchangeMessages() throws Exception {
        login("alice", "pass1");
        try (Peer bob = new Peer(server, "bob", "pass2")) {
            ChannelConversationActivity screen = PrivateConversationTest.open(ChannelConversationActivity.class, "uid", 1);
            bob.send("0016", String.format(MESSAGE, "hi all"));
            waitFor("bob's message", () -> shown(screen).contains("1:hi all"));
            ((EditText) screen.findViewById(R.id.messageEditText)).setText("hello");
            screen.findViewById(R.id.sendBtn).performClick();
            // Bob also receives 80B4 for his own channel messages, so the first one may be his "hi
            // all" at index 1; in that case the next one is alice's, which must be at index 2.
            JSONObject received = bob.await("80B4");
            if (received.getInt("Idx") == 1)
                received = bob.await("80B4");
            assertEquals("hello", received.getString("Msg"));
            assertEquals(1, received.getInt("UIN"));
            waitFor("own message", () -> shown(screen).contains("2:hello"));
        }
    }

    @Test
    public void historyComesBackWithoutHoles() throws Exception {
        try (Peer bob = new Peer(server, "bob", "pass2")) {
            // Each of the 30 sends is matched by one 80B4 before alice logs in, so the messages
            // exist only on the server.
            for (int i = 1; i <= 30; i++)
                bob.send("0016", String.format(MESSAGE, "m" + i));
            for (int i = 1; i <= 30; i++)
                bob.await("80B4");
            login("alice", "pass1");
            bob.send("0016", String.format(MESSAGE, "m31"));
            DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
            // The live m31 must be stored with index 31 before the screen opens, so the history
            // fetch has to fill 1 to 30 below it.
            waitFor("live message", () -> db.getMaxChannelMessageIdx(MCOptions.getServerHardwareID(), 1, 1) == 31);

            ChannelConversationActivity screen = PrivateConversationTest.open(ChannelConversationActivity.class, "uid", 1);
            waitFor("history", () -> shown(screen).size() == 31);
            for (int i = 1; i <= 31; i++)
                assertEquals(i + ":m" + i, shown(screen).get(i - 1));
            // the message that came live is stored once
            assertEquals(31, db.getRangeChannelsMessages(MCOptions.getServerHardwareID(), 1, 1, 0, 100).size());
        }
    }

    @Test
    public void leaveAndInvite() throws Exception {
        HomeActivity home = login("alice", "pass1");
        RecyclerView chats = home.findViewById(R.id.chats);
        // Right after login the list holds one chat, the channel.
        assertEquals(1, chats.getAdapter().getItemCount());
        try (Peer bob = new Peer(server, "bob", "pass2")) {
            bob.send("0019", "{\"UID\":1}");
            bob.await("8023");
            ChannelConversationActivity screen = PrivateConversationTest.open(ChannelConversationActivity.class, "uid", 1);
            // bob's leaving is shown, which makes him a known user
            DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
            waitFor("bob known", () -> db.getUser(MCOptions.getServerHardwareID(), 2) != null);

            // The invite dialog lists known users by name; clicking Bob Brown's row selects him,
            // and OK sends the invite, which bob receives as 8013 with UID 1.
            screen.inviteUsers();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView users = dialog.getListView();
            for (int i = 0; i < users.getCount(); i++) {
                if (users.getItemAtPosition(i).toString().equals("Bob Brown"))
                    users.performItemClick(null, i, i);
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the posted work from the dialog before waiting on bob.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, bob.await("8013").getInt("UID"));

            screen.findViewById(R.id.leaveChannelLayout).performClick();
            // Leaving finishes the screen and removes the channel, leaving the chat list empty.
            waitFor("left", () -> screen.isFinishing() && chats.getAdapter().getItemCount() == 0);
            // Bob's 0032 with alice's uin "1" puts the channel back, listed as "#General".
            bob.send("0032", "{\"UINS\":\"1\",\"UID\":1}");
            waitFor("invited back", () -> chats.getAdapter().getItemCount() == 1);
            assertEquals("#General", ((TextView) PrivateConversationTest.item(chats, 0).findViewById(android.R.id.text1)).getText().toString());
        }
    }
}
