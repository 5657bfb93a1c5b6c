/*
 * Drives the private conversation between alice (uin 1) and bob (uin 2) on a Peer connection:
 * sending and receiving, paged history, and image and file messages fetched from the server.
 * Shared helpers open a screen with Picasso's provider registered, fire a pull-down through
 * SwipeRefreshLayout's listener, and lay out a RecyclerView so that its rows exist.
 * ChannelConversationTest reuses open and item.
 */
package com.dorrira.mychat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrira.mychat.ChatTest;
import com.dorrira.mychat.Peer;
import com.dorrira.mychat.R;
import com.dorrira.mychat.adapters.PrivateConversationAdapter;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.utils.FileUtils;
import com.dorrira.mychat.common.utils.ImageUtils;
import com.dorrira.mychat.core.networking.OkDownloadManager;
import com.dorrira.mychat.data.DatabaseManager;
import com.dorrira.mychat.models.PrivateMessage;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * J11: private conversations between the app (alice) and a second user (bob) through the server
 * stand-in.
 */
public class PrivateConversationTest extends ChatTest {

    /**
     * A file of the server stand-in (stubs/server/files).
     */
    private static final String HASH = "e520b41b58f0b1fcd3f94a93571c51d8";

    /**
     * Starts the screen; Android would have created Picasso's provider of the manifest, Robolectric
     * leaves it to the test.
     */
    static <T extends android.app.Activity> T open(Class<T> screen, String extra, int id) {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dorrira.mychat.com.squareup.picasso");
        // The extra's name depends on the screen: "uin" for private conversations, "uid" for
        // channels.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, id)).setup().get();
    }

    private static List<PrivateMessage> shown(PrivateConversationActivity screen) {
        return ((PrivateConversationAdapter) ((RecyclerView) screen.findViewById(R.id.messages)).getAdapter()).getData();
    }

    /**
     * History checks compare indexes only, for example range(13, 62) for the newest 50 of 62.
     */
    private static List<Integer> idx(List<PrivateMessage> messages) {
        List<Integer> list = new ArrayList<>();
        for (PrivateMessage message : messages)
            list.add(message.getIdx());
        return list;
    }

    /**
     * Both ends are inclusive, so range(1, 62) has 62 entries.
     */
    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++)
            list.add(i);
        return list;
    }

    /**
     * The listener a pull-down gesture calls.
     */
    static void swipe(SwipeRefreshLayout layout) throws Exception {
        // Reads SwipeRefreshLayout's private mListener by name, so a renamed field makes
        // getDeclaredField throw NoSuchFieldException; calling onRefresh directly skips the
        // gesture and its animation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static View item(RecyclerView list, int position) {
        // RecyclerView creates view holders only after measure and layout; the fixed 480x800 pass
        // gives rows for the visible positions, and a position outside them gives null, so
        // itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void twoUsersExchangeMessages() throws Exception {
        HomeActivity home = login("alice", "pass1");
        try (Peer bob = new Peer(server, "bob", "pass2")) {
            PrivateConversationActivity screen = open(PrivateConversationActivity.class, "uin", 2);
            EditText text = screen.findViewById(R.id.messageEditText);
            // The empty tap comes first so that the Idx check below shows whether it sent
            // anything.
            screen.findViewById(R.id.sendBtn).performClick();
            text.setText("hello");
            screen.findViewById(R.id.sendBtn).performClick();
            JSONObject received = bob.await("800B");
            // the empty bar sent nothing before it
            assertEquals(1, received.getInt("Idx"));
            assertEquals("hello", received.getString("Msg"));
            // A successful send clears the text bar.
            assertEquals("", text.getText().toString());

            bob.send("0017", "{\"UIN\":1,\"Msg\":\"hi\",\"MsgType\":1}");
            waitFor("bob's message", () -> shown(screen).size() == 2);
            assertEquals("hello", shown(screen).get(0).getMsg());
            assertEquals("hi", shown(screen).get(1).getMsg());
            // bob's message is marked got and, the screen being open, read
            waitFor("got and read", () -> server.received("019E", 1) && server.received("019D", 1));

            // HomeActivity lists the channel, then the dialog, which opens the conversation
            RecyclerView chats = home.findViewById(R.id.chats);
            waitFor("dialog listed", () -> chats.getAdapter().getItemCount() == 2);
            // Row 1 is the dialog with bob; tapping it must start the conversation with uin 2.
            item(chats, 1).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(PrivateConversationActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(2, started.getIntExtra("uin", 0));
        }
    }

    @Test
    public void historyComesBackWithoutHoles() throws Exception {
        try (Peer bob = new Peer(server, "bob", "pass2")) {
            // Sixty messages are sent and each one confirmed with 800B before alice logs in, so
            // they exist only on the server.
            for (int i = 1; i <= 60; i++)
                bob.send("0017", "{\"UIN\":1,\"Msg\":\"m" + i + "\",\"MsgType\":1}");
            for (int i = 1; i <= 60; i++)
                bob.await("800B");
            login("alice", "pass1");
            // two more arrive while alice is logged in: the history has them, not those before
            bob.send("0017", "{\"UIN\":1,\"Msg\":\"m61\",\"MsgType\":1}");
            bob.send("0017", "{\"UIN\":1,\"Msg\":\"m62\",\"MsgType\":1}");
            DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
            waitFor("live messages", () -> db.getMaxPrivateMessageIdx(MCOptions.getServerHardwareID(), 1, 2) == 62);

            PrivateConversationActivity screen = open(PrivateConversationActivity.class, "uin", 2);
            // Of 62 messages the screen first shows the newest 50, indexes 62 - 50 + 1 = 13 to 62.
            waitFor("last 50", () -> idx(shown(screen)).equals(range(13, 62)));
            // One pull-down loads the remaining 12 older ones, giving 1 to 62 with no gap.
            swipe(screen.swipeLayout);
            waitFor("all", () -> idx(shown(screen)).equals(range(1, 62)));
        }
    }

    private static void toAlice(Peer bob, int msgType, JSONObject msg) throws Exception {
        // Sends the description as a JSON string in Msg to uin 1, with the given message type.
        bob.send("0017", new JSONObject().put("UIN", 1).put("Msg", msg.toString()).put("MsgType", msgType).toString());
    }

    /**
     * The thumbnails (0166 -> 80FD) and the files (GET /files/<hash>) that messages name.
     */
    @Test
    public void imagesAndFilesComeFromTheServer() throws Exception {
        login("alice", "pass1");
        try (Peer bob = new Peer(server, "bob", "pass2")) {
            // The first two use type 44 with an image name; the second names a hash the server
            // lacks, and the third uses type 45 with a size.
            toAlice(bob, 44, new JSONObject().put("Hash", HASH).put("FileName", "dot.png").put("Width", 4).put("Height", 4));
            toAlice(bob, 44, new JSONObject().put("Hash", "nothere").put("FileName", "x.png"));
            toAlice(bob, 45, new JSONObject().put("Hash", HASH).put("FileName", "dot.png").put("Size", 73));
            PrivateConversationActivity screen = open(PrivateConversationActivity.class, "uin", 2);
            waitFor("messages", () -> shown(screen).size() == 3);
            RecyclerView list = screen.findViewById(R.id.messages);
            // Laying out the list binds the first rows before the wait; the missing hash is
            // expected to leave "false" in that message's custom field.
            item(list, 0);
            waitFor("thumbnail and its lack", () -> ImageUtils.getImageThumbsUri(ImageUtils.parseImageDescription(shown(screen).get(0).getMsg())) != null
                    && "false".equals(shown(screen).get(1).getCustom()));

            // Tapping the file row starts the download, which counts as done once the file exists
            // and has left the queue; its length must then equal the Size 73 given in the message.
            item(list, 2).performClick();
            OkDownloadManager.FileDescription file = FileUtils.getFileDescription(shown(screen).get(2).getMsg(), 45);
            waitFor("download", () -> FileUtils.isFileExists(file, false) && !OkDownloadManager.getInstance().isFileInQueue(file));
            assertEquals(73, FileUtils.getFile(file).length());
        }
    }
}
