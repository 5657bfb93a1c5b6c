/*
 * Renders rows of the private and channel conversation adapters from messages of many type codes,
 * then checks their text, click handling, insertion notifications and read ticks. Private rows go
 * through the database and a real PrivateConversationActivity. Channel rows, and the bare adapters
 * of the later tests, get a callback proxy that records each call into calls. render creates and
 * binds one holder as RecyclerView would, and texts flattens its TextViews. rebind binds one
 * holder twice, so the test can check that click handlers from the first message do not survive.
 */
package com.dorrira.mychat.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrira.mychat.AppTest;
import com.dorrira.mychat.R;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.core.CommandsHandler;
import com.dorrira.mychat.data.DatabaseManager;
import com.dorrira.mychat.models.ChannelMessage;
import com.dorrira.mychat.models.PrivateMessage;
import com.dorrira.mychat.ui.activity.PrivateConversationActivity;
import com.dorrira.mychat.ui.activity.UserProfileActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J11/J12: each message type renders its row from a stored message, the read ticks, the
 * adapters' mended notifications and thumbnail requests, and rows bound again to another message.
 */
public class ConversationRowsTest extends AppTest {

    /**
     * One send time for every message, and for the dialog list in the tick test.
     */
    private static final String DT = "2024-05-01 10:00:00";
    private static final String VCARD = "{\"Name\":\"Carl\",\"Data\":\"BEGIN:VCARD\\r\\nVERSION:3.0\\r\\nFN:Carl\\r\\nTEL:+123\\r\\nEND:VCARD\"}";
    private static final String KANBAN = "{\"Avatar\":0,\"UIN\":2,\"Sex\":1,\"What\":1,\"DisplayName\":\"Bob\",\"TaskName\":\"Fix it\",\"Tags\":\"a,b\"}";
    private static final String LOCATION = "{\"Address\":\"Main St 1\",\"Latitude\":\"52.5\",\"Longitude\":\"13.4\"}";
    /**
     * Shared by the private and channel tables, so both adapters are held to the same expected
     * text for these types.
     */
    private static final String EXCEL = "{\"Hash\":\"hx\",\"FileName\":\"t.png\",\"Width\":4,\"Height\":4,\"Size\":73,\"Desc\":\"<x/>\"}";

    /**
     * Each entry is the method name followed by Arrays.toString of its arguments in call order,
     * e.g. "userClicked[2]". Tests check it by substring or by its last element.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private RecyclerView parent;

    @Before
    public void setUp() {
        // Own UIN 1, so pm treats from == 1 as outgoing and sender 2 as the other side. "HW"
        // matches the hardware ID that pm and cm stamp on every message.
        MCOptions.setUIN(1);
        MCOptions.setServerHardwareID("HW");
        // Android creates the providers of the manifest; Robolectric leaves Picasso's to the test
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dorrira.mychat.com.squareup.picasso");
        // A plain activity supplies the Context for the parent list, and later for the clipboard
        // and started-activity checks.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Parent for createViewHolder: rows are inflated against it but never attached.
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> callback) {
        // Every call on the proxy is logged and answered with null. A call with no arguments logs
        // as the name followed by "null", since Arrays.toString(null) gives "null".
        return (T) Proxy.newProxyInstance(callback.getClassLoader(), new Class<?>[]{callback}, (proxy, method, args) -> {
            calls.add(method.getName() + Arrays.toString(args));
            return null;
        });
    }

    private static PrivateMessage pm(int idx, int from, int type, String msg) {
        // The recipient is always the other side of the 1–2 dialog: from 1 gives 2, and any other
        // sender gives 1.
        return new PrivateMessage(idx, "HW", DT, 2, from, from == 1 ? 2 : 1, 1, msg, 0, type, 0, 0, 0, "");
    }

    private static ChannelMessage cm(int idx, int uin, int type, String msg) {
        // Channel messages differ only in idx, sender uin, type and body; the other fields are
        // fixed.
        return new ChannelMessage("HW", 1, uin, 7, idx, DT, msg, type, 0, 0, 0, "");
    }

    private static String texts(View view) {
        // Depth-first: each TextView's text is followed by "|", so a row showing "Bob" then "hi"
        // gives "Bob|hi|". Hidden views count too, because visibility is not checked.
        StringBuilder s = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            s.append(texts(((ViewGroup) view).getChildAt(i)));
        return s.toString();
    }

    private <H extends RecyclerView.ViewHolder> View render(RecyclerView.Adapter<H> adapter, int position) {
        // The holder is created for that position's view type, so each message type gets the
        // layout a live list would use.
        H holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void privateRowsRenderEachType() {
        // Each entry holds a type code, the stored body and a substring the rendered row must
        // contain. An empty expected string only checks that binding does not throw.
        Object[][] rows = {
                {0, "line1\r\nline2", "line2"}, {1, "hello", "hello"},
                {7, "{\"Link\":\"file://srv/x\",\"Desc\":\"share\"}", "share"},
                {8, "{\"Link\":\"http://example.com\",\"Desc\":\"Example\"}", "Example"},
                {2, "h2\r\np.png\r\n4\r\n4\r\n73", ""}, {44, "{\"Hash\":\"h44\",\"FileName\":\"p.png\",\"Width\":4,\"Height\":4}", ""},
                {32, "h32\r\nt.png\r\n4\r\n4\r\n73\r\n<x/>", "Copy XML"}, {46, EXCEL, "Copy XML"},
                {23, "hf\r\nreport.txt\r\n2048", "report.txt"}, {45, "{\"Hash\":\"h45\",\"FileName\":\"notes.pdf\",\"Size\":10}", "notes.pdf"},
                {24, LOCATION, "Main St 1"}, {25, VCARD, "+123"},
                {33, "{\"Data\":\"4006381333931\",\"Format\":\"EAN_13\"}", "EAN_13"}, {22, KANBAN, "Fix it"},
                {42, "{\"Original\":{\"MsgType\":1,\"Idx\":2,\"Msg\":\"hello\",\"UIN\":1},\"Reply\":{\"MsgType\":1,\"Msg\":\"answer\"}}", "answer"},
                {11, "{\"Lang\":\"java\",\"HTML\":\"<b>x</b>\",\"Msg\":\"x\"}", "Source code"},
                {48, "{\"Link\":\"l\",\"UserName\":\"Guest\",\"Email\":\"g@x\",\"UID\":-1,\"ConfName\":\"\"}", "Guest"},
                {12, "{\"State\":9,\"Type\":0,\"Duration\":30,\"UINFrom\":2,\"UINTo\":1}", "30 seconds"},
                {6, "{\"ActionIdx\":21}", "Доска"}, {30, "{\"UIN\":2,\"UINTo\":3}", "The dialog with"},
                {20, "{\"UIN\":2,\"TotalCount\":2,\"ReadCount\":1,\"ChangeID\":0,\"ID\":1,\"MsgBrief\":\"News\"}", "(read by 1 of 2)"}};
        ArrayList<PrivateMessage> data = new ArrayList<>();
        for (int i = 0; i < rows.length; i++)
            data.add(pm(i + 1, 2, (Integer) rows[i][0], (String) rows[i][1]));
        // Stored rather than handed to the adapter, so the screen loads them from the database
        // when it opens.
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).addPrivateHistory(data);
        PrivateConversationActivity screen = open();
        PrivateConversationAdapter adapter = (PrivateConversationAdapter) ((RecyclerView) screen.findViewById(R.id.messages)).getAdapter();
        for (int i = 0; i < rows.length; i++)
            assertTrue(rows[i][0] + ": " + texts(render(adapter, i)), texts(render(adapter, i)).contains((String) rows[i][2]));

        // With sender 2 blocked, row 1 (type 1 "hello") must show the blocked placeholder; it is
        // unblocked at once so the avatar check sees a normal row.
        MCOptions.addBlockedUser(2);
        assertTrue(texts(render(adapter, 1)).contains("Message of a blocked user"));
        MCOptions.removeBlockedUser(2);

        // Clicking the avatar of an incoming row must start UserProfileActivity for the sender,
        // uin 2.
        render(adapter, 1).findViewById(R.id.avatar).performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2, profile.getIntExtra("uin", 0));
    }

    @Test
    public void channelRowsRenderEachType() {
        // Same layout as the private table, with channel type codes.
        Object[][] rows = {
                {38, "{\"Name\":\"General\",\"Topic\":\"Talk\",\"JoinUsers\":\"2\"}", "Channel General created"},
                {40, "{\"UINS\":\"2,3\"}", "пригласили"}, {19, "{\"UIN\":3,\"DisplayName\":\"Carol\"}", "Carol was removed"},
                {18, "{\"bantype\":0,\"banneduin\":3,\"reason\":\"spam\",\"dtutcuntil\":\"2030-01-01 00:00:00\"}", "spam"},
                {52, "{\"Type\":1}", "Video conference started"}, {53, "{\"Type\":0,\"Duration\":5}", "Voice conference ended"},
                {54, "", "joined the channel"}, {55, "", "left the channel"},
                {24, LOCATION, "Main St 1"}, {22, KANBAN, "Fix it"}, {46, EXCEL, "Copy XML"}, {1, "hi", "hi"}};
        ArrayList<ChannelMessage> data = new ArrayList<>();
        for (int i = 0; i < rows.length; i++)
            data.add(cm(i + 1, 2, (Integer) rows[i][0], (String) rows[i][1]));
        // The channel adapter is driven directly, with no screen, and its callbacks are recorded
        // in calls.
        ChannelConversationAdapter adapter = new ChannelConversationAdapter(recording(ChannelConversationAdapter.Callback.class));
        adapter.addDataWithClear(data);
        for (int i = 0; i < rows.length; i++)
            assertTrue(rows[i][0] + ": " + texts(render(adapter, i)), texts(render(adapter, i)).contains((String) rows[i][2]));
        // the Excel row asks for its thumbnail as the image row does: in the channel (2), by its uid
        assertTrue(calls.toString(), calls.toString().contains(", 2, 7, 11]"));

        // Row 11 is the type 1 "hi" message from 2; its avatar click must be the last call
        // recorded, with the sender's uin.
        render(adapter, 11).findViewById(R.id.avatar).performClick();
        assertEquals("userClicked[2]", calls.get(calls.size() - 1));
    }

    @Test
    public void newRowsAreNotifiedWhereTheyGo() {
        // Inserts are logged as "start+count" and changes as "start~count", so a stray change
        // notification would break the expected list.
        List<String> notified = new ArrayList<>();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notified.add(positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notified.add(positionStart + "~" + itemCount);
            }
        };
        PrivateConversationAdapter privates = new PrivateConversationAdapter(recording(PrivateConversationAdapter.Callback.class));
        privates.registerAdapterDataObserver(observer);
        privates.addReconnectMessages(new ArrayList<>(Arrays.asList(pm(1, 2, 1, "a"))));
        // The first batch is inserted at 0 with a count of 1 ("0+1"); this one is appended after
        // it at 1 with a count of 2 ("1+2").
        privates.addReconnectMessages(new ArrayList<>(Arrays.asList(pm(2, 2, 1, "b"), pm(3, 2, 1, "c"))));
        ChannelConversationAdapter channel = new ChannelConversationAdapter(recording(ChannelConversationAdapter.Callback.class));
        channel.registerAdapterDataObserver(observer);
        channel.addReconnectMessages(new ArrayList<>(Arrays.asList(cm(1, 2, 1, "a"))));
        // A single new message must be inserted after the reconnect row ("1+1") and must not also
        // report changed rows.
        channel.addMessage(cm(2, 2, 1, "b"));
        assertEquals(Arrays.asList("0+1", "1+2", "0+1", "1+1"), notified);
    }

    /**
     * The holder keeps the layout of first even when then has another type, as with pairs (2,3)
     * and (4,5) here.
     */
    private <H extends RecyclerView.ViewHolder> View rebind(RecyclerView.Adapter<H> adapter, int first, int then) {
        H holder = adapter.createViewHolder(parent, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    @Test
    public void reusedRowsForgetThePreviousMessage() {
        String code = "{\"Lang\":\"java\",\"HTML\":\"<b>x</b>\",\"Msg\":\"x\"}";
        String link = "{\"Link\":\"http://example.com\",\"Desc\":\"Example\"}";
        // Blocking sender 3 makes message 2 bind as a blocked row into a holder that showed a code
        // row.
        MCOptions.addBlockedUser(3);
        PrivateConversationAdapter privates = new PrivateConversationAdapter(recording(PrivateConversationAdapter.Callback.class));
        privates.addReconnectMessages(new ArrayList<>(Arrays.asList(pm(1, 2, 11, code), pm(2, 3, 11, code), pm(3, 2, 8, link),
                pm(4, 2, 1, "plain"), pm(5, 2, 24, LOCATION), pm(6, 2, 24, "no place"),
                pm(7, 2, 48, "{\"Link\":\"http://guest\",\"UserName\":\"Guest\",\"Email\":\"g@x\",\"UID\":-1,\"ConfName\":\"\"}"))));
        // Each click hits a view whose listener was set while the first message was bound. Once
        // the second is bound, the click must open nothing, as checked below.
        rebind(privates, 0, 1).findViewById(R.id.actionCard).performClick();
        rebind(privates, 2, 3).findViewById(R.id.message).performClick();
        // The second message's body "no place" is not location JSON, so its thumbs must not keep
        // the first message's action.
        rebind(privates, 4, 5).findViewById(R.id.thumbs).performClick();
        ChannelConversationAdapter channel = new ChannelConversationAdapter(recording(ChannelConversationAdapter.Callback.class));
        channel.addDataWithClear(new ArrayList<>(Arrays.asList(cm(1, 2, 8, link), cm(2, 2, 1, "plain"))));
        rebind(channel, 0, 1).findViewById(R.id.message).performClick();
        // Rows are inflated in the plain activity's context, so any activity started by a click
        // would be recorded here.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(calls.toString(), calls.toString().contains("open"));

        // the guest card copies its link
        render(privates, 6).findViewById(R.id.actionCard).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The guest card (type 48) copies its Link field to the clipboard instead of opening it.
        assertEquals("http://guest", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static PrivateConversationActivity open() {
        // Opens the dialog with uin 2, the other side of every stored private message.
        return Robolectric.buildActivity(PrivateConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivateConversationActivity.class).putExtra("uin", 2)).setup().get();
    }

    private static View tick(PrivateConversationActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.messages);
        // A fixed 480×2000 measure and layout makes the list create holders for the visible
        // positions; without a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.stateSmall);
    }

    private static boolean shows(View view, int drawable) {
        // getDrawable returns a new instance each time, so the comparison uses constant states.
        return ((ImageView) view).getDrawable().getConstantState().equals(view.getContext().getDrawable(drawable).getConstantState());
    }

    @Test
    public void readTickFollowsTheOtherSidesMarks() {
        // Two outgoing messages from 1 to 2, idx 1 and 2, at positions 0 and 1.
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).addPrivateHistory(new ArrayList<>(Arrays.asList(pm(1, 1, 1, "a"), pm(2, 1, 1, "b"))));
        CommandsHandler handler = CommandsHandler.getInstance();
        // The dialog entry for uin 2 has every read and got mark at 0, so both outgoing rows start
        // with the wait tick.
        handler.parse("8120", "{\"DlgIdx\":2,\"Dialogs\":[{\"UIN\":2,\"DisplayName\":\"Bob\",\"Msg\":\"b\",\"MsgType\":1,\"dtUTC\":\"" + DT
                + "\",\"Speaker\":1,\"LastIdx\":2,\"LastReadIdx\":0,\"LastGotIdx\":0,\"SelfLastReadIdx\":0,\"SelfLastGotIdx\":0,\"CountUnread\":0}]}");
        PrivateConversationActivity screen = open();
        assertTrue(shows(tick(screen, 1), R.drawable.ic_wait_msg));
        // a read mark alone: read implies got
        handler.parse("8123", "{\"UIN\":2,\"ID\":1}");
        // Read up to ID 1 marks row 0 read; row 1 (idx 2) is past the mark and still waits.
        assertTrue(shows(tick(screen, 0), R.drawable.ic_read_msg));
        assertTrue(shows(tick(screen, 1), R.drawable.ic_wait_msg));
        handler.parse("8125", "{\"UIN\":2,\"ID\":2}");
        // A got mark up to ID 2 moves row 1 from wait to got.
        assertTrue(shows(tick(screen, 1), R.drawable.ic_msg_got));
    }
}
