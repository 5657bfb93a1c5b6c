/*
 * DatabaseManager is tested through its public calls on the real application database, one test
 * per group: servers, private and channel history, dialog list, calls, contact caches, users,
 * broadcasts, accounts and notifications. Every test works as one owner (OWNER) on one server
 * hardware ID (HW), set in MCOptions before each test. Rows are built by small factories whose
 * indexes also fix their timestamps. Order-sensitive results are reduced to index lists and
 * compared whole.
 */
package com.dorrira.mychat.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.dorrira.mychat.AppTest;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.models.AccountsStoreUser;
import com.dorrira.mychat.models.Broadcast;
import com.dorrira.mychat.models.CallItem;
import com.dorrira.mychat.models.ChannelItem;
import com.dorrira.mychat.models.ChannelMessage;
import com.dorrira.mychat.models.ChatItem;
import com.dorrira.mychat.models.ContactsListCache;
import com.dorrira.mychat.models.ImportantNotify;
import com.dorrira.mychat.models.PrivateMessage;
import com.dorrira.mychat.models.SentFile;
import com.dorrira.mychat.models.Server;
import com.dorrira.mychat.models.User;
import com.dorrira.mychat.ui.listeners.ChatsListListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * J8: every purpose group of DatabaseManager through its public calls on the real database.
 */
public class DatabaseManagerTest extends AppTest {

    /**
     * Server hardware ID that scopes every row; it is also stored in MCOptions so calls reading
     * the current server see the same value.
     */
    private static final String HW = "9F3D5AA";
    /**
     * UIN of the logged-in user, passed as owner in most queries.
     */
    private static final int OWNER = 7;
    /**
     * UIN of the dialog partner in private messages and chats.
     */
    private static final int WITH = 9;
    /**
     * Channel ID used for channel messages and channel info.
     */
    private static final int UID = 3;

    private DatabaseManager db;

    @Before
    public void database() {
        // Uses the Robolectric application context, so each test gets the database that the app
        // itself opens.
        db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        MCOptions.setUIN(OWNER);
        MCOptions.setServerHardwareID(HW);
    }

    /**
     * Only name, address, password flag and port vary; the port fills both port arguments and
     * every other field is fixed.
     */
    private static Server server(String name, String address, boolean needPassword, int port) {
        return new Server(name, address, "", port, port, "", "", needPassword, "", "", "", true, 443, 80, true);
    }

    /**
     * Zero-pads the index into the minute field, so dt(4) gives "2024-05-01 10:04:00" and
     * timestamps sort in index order.
     */
    private static String dt(int idx) {
        return String.format("2024-05-01 10:%02d:00", idx);
    }

    /**
     * A private message in the OWNER–WITH dialog with the given index, type and text, timestamped
     * dt(idx).
     */
    private static PrivateMessage pm(int idx, int type, String msg) {
        return new PrivateMessage(idx, HW, dt(idx), WITH, WITH, OWNER, OWNER, msg, 0, type, 1, 0, 0, "");
    }

    /**
     * A channel message in channel uid with the given index, type and text, timestamped dt(idx).
     */
    private static ChannelMessage cm(int uid, int idx, int type, String msg) {
        return new ChannelMessage(HW, OWNER, WITH, uid, idx, dt(idx), msg, type, 0, 0, 0, "");
    }

    private static List<Integer> privateIdx(List<PrivateMessage> list) {
        return list.stream().map(PrivateMessage::getIdx).collect(Collectors.toList());
    }

    private static List<Integer> channelIdx(List<ChannelMessage> list) {
        return list.stream().map(ChannelMessage::getMsgIdx).collect(Collectors.toList());
    }

    @Test
    public void serversAndCurrentServer() {
        // A fresh database already holds one server named "MyChat Server" and marks it current.
        assertEquals("MyChat Server", db.getCurrentServer().getServerName());
        db.addServer(server("Office", "office.example", false, 2004));
        assertEquals(2, db.getServersList().size());

        // Afterwards no server is current, as the null below shows.
        db.setEqualityCurrentServer();
        assertNull(db.getCurrentServer());
        db.setCurrentServer(server("Office", "office.example", false, 2004));
        // The row is found by its old name and address; the new name is then used for the later
        // lookups.
        db.updateServer(server("Office 2", "office2.example", false, 2005), "Office", "office.example");
        db.updateServerPassword("Office 2", "secret");
        // Matched by name only. Its empty address and zero ports leave the stored values in place,
        // and only the hello text, version and date are taken.
        db.updateServerInfo(new Server("Office 2", "", "", 0, 0, "", "", false, "Hi", "7.0", "2024-05-01", false, 0, 0, false));
        // Changes only the node port and the HTTPS flag of the current server.
        db.updatePortsCurrentServer(8443, false);

        Server current = db.getCurrentServer();
        assertEquals("office2.example", current.getServerAddress());
        assertEquals(2005, current.getServerPort());
        assertEquals("secret", current.getServerPassword());
        assertEquals("Hi", current.getHelloMsg());
        assertEquals("7.0", current.getServerVersion());
        assertEquals(8443, current.getServerNodePort());
        assertFalse(current.isHttps());

        // Removing the current server leaves none current while the default server stays in the
        // list.
        db.removeServer("Office 2", "office2.example");
        assertNull(db.getCurrentServer());
        assertEquals(1, db.getServersList().size());
    }

    @Test
    public void updatedServerKeepsNeedPassword() {
        db.addServer(server("Office", "office.example", true, 2004));
        db.setEqualityCurrentServer();
        db.setCurrentServer(server("Office", "office.example", true, 2004));
        // Only the port changes here; the assertion below checks that the need-password flag
        // survives the update.
        db.updateServer(server("Office", "office.example", true, 2005), "Office", "office.example");

        Server office = db.getCurrentServer();
        assertEquals(2005, office.getServerPort());
        assertTrue(office.isNeedPassword());
    }

    @Test
    public void privateHistory() {
        db.addPrivateHistory(new ArrayList<>(Arrays.asList(pm(1, 1, "m1"), pm(2, 1, "m2"), pm(3, 1, "m3"), pm(4, 1, "m4"), pm(5, 1, "m5"))));
        // Index 5 already exists, and the read-back later still shows "m5", so the duplicate does
        // not replace the stored row.
        db.addPrivateMessage(pm(5, 1, "again"));
        db.addPrivateMessage(pm(6, 2, "m6"));
        assertEquals(1, (int) db.getMinPrivateMessageIdx(HW, OWNER, WITH));
        assertEquals(6, (int) db.getMaxPrivateMessageIdx(HW, OWNER, WITH));
        assertEquals("m6", db.getMaxPrivateMessage(HW, OWNER, WITH).getMsg());
        // Bounds 1 and 5 are exclusive, so only 2, 3 and 4 come back.
        assertEquals(Arrays.asList(2, 3, 4), privateIdx(db.getRangePrivateMessages(HW, OWNER, WITH, 1, 5)));

        // Besides the new text, the mod counter reads 1 afterwards.
        db.modifyPrivateMessage(2, "edited", WITH, OWNER, HW);
        db.deletePrivateMessage(3, WITH);
        // The date range is inclusive: dt(4) to dt(4) removes exactly message 4.
        db.deletePrivateMessagesRange(WITH, OWNER, HW, dt(4), dt(4));
        db.updatePrivateCustom(OWNER, WITH, HW, 6, "{\"reply\":1}");

        List<PrivateMessage> last = db.getLastPrivateMessages(HW, OWNER, WITH, 10);
        // Left after deleting 3 and 4, returned in ascending index order.
        assertEquals(Arrays.asList(1, 2, 5, 6), privateIdx(last));
        assertEquals("edited", last.get(1).getMsg());
        assertEquals(1, (int) last.get(1).getMod());
        assertEquals("m5", last.get(2).getMsg());
        assertEquals("{\"reply\":1}", last.get(3).getCustom());
        // type 44 (images) also takes the older image type 2
        assertEquals(Arrays.asList(6), privateIdx(db.getPrivateMessagesByType(HW, OWNER, WITH, 44, 10)));

        // Returns true and empties every dialog of this owner on this server.
        assertTrue(db.clearPrivateHistory(OWNER, HW));
        assertTrue(db.getLastPrivateMessages(HW, OWNER, WITH, 10).isEmpty());
    }

    @Test
    public void historyBuffersLoadWithoutHoles() {
        // 60 messages are each written to one dialog and one channel, and each buffer must return
        // all of them.
        List<Integer> all = IntStream.rangeClosed(1, 60).boxed().collect(Collectors.toList());
        db.addPrivateHistory(all.stream().map(i -> pm(i, 1, "m" + i)).collect(Collectors.toCollection(ArrayList::new)));
        db.addChannelHistory(all.stream().map(i -> cm(UID, i, 1, "c" + i)).collect(Collectors.toCollection(ArrayList::new)));

        // With the arguments 40 and 61 the buffer still yields indexes 1 to 60 in order, none
        // skipped.
        assertEquals(all, privateIdx(db.getPrivateMessagesBuffer(HW, OWNER, WITH, 40, 61, null)));
        assertEquals(all, channelIdx(db.getChannelMessagesBuffer(HW, OWNER, UID, 40, 61, null)));
    }

    @Test
    public void dialogListAndIndex() {
        db.updatePrivateChat(new ChatItem(HW, WITH, OWNER, WITH, "hi", dt(1), 1, 1, 10, 0, 10, 0, 0));
        // The empty text in this later update keeps the stored "hi", while the last index advances
        // to 12.
        db.updatePrivateChat(new ChatItem(HW, WITH, OWNER, WITH, "", dt(2), 1, 2, 12, 0, 11, 0, 0));
        ChatItem chat = db.getPrivateChat(HW, OWNER, WITH);
        assertEquals("hi", chat.getMsg());
        assertEquals(12, (int) chat.getLastIdx());
        assertEquals(9, (int) chat.getLastReadIdx());

        // Received and read markers for the partner's side and for the owner's own side are each
        // set separately, then read back in the order got, read, self got, self read.
        db.gotPrivateMessage(HW, OWNER, WITH, 12);
        db.readPrivateMessage(HW, OWNER, WITH, 11);
        db.readSelfPrivateMessage(HW, OWNER, WITH, 11);
        db.gotSelfPrivateMessage(HW, OWNER, WITH, 12);
        chat = db.getPrivateChat(HW, OWNER, WITH);
        assertEquals(Arrays.asList(12, 11, 12, 11), Arrays.asList(chat.getLastGotIdx(), chat.getLastReadIdx(),
                chat.getSelfLastGotIdx(), chat.getSelfLastReadIdx()));

        // An own message: the list row then shows OWNER as speaker and 12 as last read index.
        db.updateSelfPrivateChat(new ChatItem(HW, WITH, OWNER, OWNER, "mine", dt(3), 1, 0, 13, 12, 13, 13, 13));
        // Its later dt(4) comes before WITH's dt(3) row in the list asserted below.
        db.addPrivateChat(new ChatItem(HW, 10, OWNER, 10, "other", dt(4), 1, 1, 1, 1, 1, 0, 0));
        List<ChatItem> list = db.getPrivateChatsList(HW, OWNER);
        assertEquals(Arrays.asList(10, WITH), list.stream().map(ChatItem::getUinWith).collect(Collectors.toList()));
        assertEquals("mine", list.get(1).getMsg());
        assertEquals(OWNER, (int) list.get(1).getSpeaker());
        assertEquals(12, (int) list.get(1).getLastReadIdx());
        db.deletePrivateChat(10, HW, OWNER);
        assertEquals(1, db.getPrivateChatsList(HW, OWNER).size());

        // -1 means no index is stored yet; the second update below replaces the first rather than
        // adding to it.
        assertEquals(-1, (int) db.getPrivateIdx(OWNER, HW));
        db.updatePrivateIdx(OWNER, HW, 40);
        db.updatePrivateIdx(OWNER, HW, 41);
        assertEquals(41, (int) db.getPrivateIdx(OWNER, HW));

        boolean[] updated = {false};
        // Sets the flag when the chats-list listener fires, to prove that deleting dialogs
        // notifies the UI.
        App.getInstance().addUIListener(ChatsListListener.class, () -> updated[0] = true);
        db.addPrivateMessage(pm(1, 1, "m1"));
        // Removes chats and messages (max index falls to 0) and resets the stored index to 0, not
        // to -1.
        db.deletePrivateDialogs(HW, OWNER);
        assertTrue(db.getPrivateChatsList(HW, OWNER).isEmpty());
        assertEquals(0, (int) db.getMaxPrivateMessageIdx(HW, OWNER, WITH));
        assertEquals(0, (int) db.getPrivateIdx(OWNER, HW));
        assertTrue(updated[0]);
    }

    @Test
    public void channelHistory() {
        db.addChannelMessage(cm(UID, 1, 1, "c1"));
        db.addChannelHistory(new ArrayList<>(Arrays.asList(cm(UID, 2, 1, "c2"), cm(UID, 3, 1, "c3"), cm(UID, 4, 1, "c4"),
                cm(UID, 5, 2, "c5"), cm(UID + 1, 1, 1, "other"))));
        assertEquals(1, (int) db.getMinChannelMessageIdx(HW, OWNER, UID));
        assertEquals(5, (int) db.getMaxChannelMessageIdx(HW, OWNER, UID));
        assertEquals("c1", db.getMinChannelMessage(HW, OWNER, UID).getMsg());
        assertEquals("c5", db.getMaxChannelMessage(HW, OWNER, UID).getMsg());
        // Exclusive bounds, as for private messages.
        assertEquals(Arrays.asList(2, 3, 4), channelIdx(db.getRangeChannelsMessages(HW, OWNER, UID, 1, 5)));

        db.modifyChannelMessage(2, "edited", UID, OWNER, HW);
        db.deleteChannelMessage(3, UID);
        db.deleteChannelMessagesRange(UID, OWNER, HW, dt(4), dt(4));
        db.updateChannelCustom(OWNER, UID, HW, 5, "{\"reply\":1}");

        List<ChannelMessage> last = db.getLastChannelsMessages(HW, OWNER, UID, 10);
        assertEquals(Arrays.asList(1, 2, 5), channelIdx(last));
        assertEquals("edited", last.get(1).getMsg());
        assertEquals("{\"reply\":1}", last.get(2).getCustom());
        // This call takes the channel ID before the owner, unlike the other channel queries.
        assertEquals(Arrays.asList(5), channelIdx(db.getChannelMessagesByType(HW, UID, OWNER, 2, 10)));

        // Deletes one channel's messages only; the UID+1 message survives until deleteChannels
        // clears them all.
        db.deleteChannel(HW, OWNER, UID);
        assertNull(db.getMaxChannelMessage(HW, OWNER, UID));
        assertEquals(1, db.getLastChannelsMessages(HW, OWNER, UID + 1, 10).size());
        db.deleteChannels(HW, OWNER);
        assertTrue(db.getLastChannelsMessages(HW, OWNER, UID + 1, 10).isEmpty());
    }

    @Test
    public void callsList() {
        // A type 12 message whose text is call JSON becomes a call entry; the type 1 text below
        // does not.
        db.addPrivateMessage(pm(1, 12, "{\"State\":1,\"Type\":2,\"Duration\":30,\"UINFrom\":7,\"UINTo\":9}"));
        db.addPrivateMessage(pm(2, 1, "text"));

        List<CallItem> calls = db.getCallsList(HW, OWNER);
        assertEquals(1, calls.size());
        CallItem call = calls.get(0);
        // State, type, duration and both UINs come from the JSON, and uinWith comes from the
        // dialog partner.
        assertEquals(Arrays.asList(1, 2, 30, 7, 9, WITH), Arrays.asList(call.state, call.type, call.duration, call.uinFrom, call.uinTo, call.uinWith));
        assertEquals(dt(1), call.dt);
    }

    @Test
    public void contactsListCache() {
        ContactsListCache cache = db.getContactsListCaches(HW, OWNER);
        // Zeros are returned when no cache row exists yet.
        assertEquals(Arrays.asList(0, 0), Arrays.asList(cache.getPrivateCache(), cache.getSharedCache()));

        db.updateContactsListCaches(HW, OWNER, new ContactsListCache(5, 6, "", ""));
        // With true the list goes to private_list and leaves shared_list empty, as the raw query
        // below shows.
        db.updateContactsListValues(HW, OWNER, "[1,2]", true);
        cache = db.getContactsListCaches(HW, OWNER);
        assertEquals(Arrays.asList(5, 6), Arrays.asList(cache.getPrivateCache(), cache.getSharedCache()));
        // Exactly one row, so the counter update and the list update share the same row.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT private_list, shared_list FROM caches", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(Arrays.asList("[1,2]", ""), Arrays.asList(c.getString(0), c.getString(1)));
        }
    }

    @Test
    public void usersAvatarsAndChangeIds() {
        db.addChangeIdRange(new ArrayList<>(Arrays.asList(new User(1, "Ann", 2, 100L, 5, true), new User(2, "Bob", 1, 0L, 6, false))), HW);
        // The highest change ID among the inserted users, here 6.
        assertEquals(6, (int) db.getMaxChangeId(HW));

        db.updateChangeId(HW, 1, 8, "Anna", 2, 101L);
        // User 3 is not stored yet; this call adds it, which brings the count below to 3.
        db.updateChangeId(HW, 3, 9, "Cid", 1, 0L);
        assertEquals(8, (int) db.getChangeId(1, HW));
        // -1 for a user that has no row.
        assertEquals(-1, (int) db.getChangeId(4, HW));
        User ann = db.getUser(HW, 1);
        assertEquals("Anna", ann.getDisplayName());
        assertEquals(101L, ann.getAvatar());
        assertTrue(ann.isTeamLead());

        db.updateAvatar(HW, 2, 555L);
        assertEquals(555L, db.getAvatar(2, HW));
        assertEquals(3, db.getUsers(HW).size());
        // Removes all users of this server.
        db.clearUsers(HW);
        assertTrue(db.getUsers(HW).isEmpty());
    }

    @Test
    public void broadcasts() {
        ArrayList<SentFile> files = new ArrayList<>(Arrays.asList(new SentFile("a.txt", "/files/a.txt", 3L, "h1")));
        // The first broadcast carries one attached file, which is read back through getFiles.
        db.addIncomingBroadcast(new Broadcast(11, 42, 1, 1, 77, 0, "hello", dt(1), "Sender", false, files), HW, OWNER);
        db.addIncomingBroadcast(new Broadcast(12, 43, 1, 1, 0, 0, "later", dt(2), "Other", true, new ArrayList<>()), HW, OWNER);

        Broadcast first = db.getBroadcast(HW, OWNER, 11);
        assertEquals(42, (int) first.getUinOwner());
        assertEquals("hello", first.getMsg());
        assertEquals(77, (int) first.getAvatar());
        assertEquals("a.txt", first.getFiles().get(0).getFileName());
        // Listed newest first: broadcast 12 (dt(2)) before 11 (dt(1)).
        assertEquals(Arrays.asList(12, 11), db.getBroadcasts(HW, OWNER).stream().map(Broadcast::getID).collect(Collectors.toList()));
        // Scoped by owner, so another UIN sees nothing.
        assertNull(db.getBroadcast(HW, OWNER + 1, 11));
    }

    @Test
    public void storedAccounts() {
        db.addAccount(new AccountsStoreUser(OWNER, "pw", "me", 5L, 0));
        // Same UIN as the first account, so it replaces that row: two accounts in total, and the
        // stored one holds "pw2".
        db.addAccount(new AccountsStoreUser(OWNER, "pw2", "me2", 6L, 1));
        db.addAccount(new AccountsStoreUser(8, "x", "other", 0L, 0));
        assertEquals(2, db.getAccountsList().size());

        AccountsStoreUser me = db.getAccount(OWNER);
        assertEquals(Arrays.asList("pw2", "me2"), Arrays.asList(me.password, me.nick));
        assertEquals(6L, me.avatar);
        assertEquals(1, me.authType);
        db.removeAccount(me);
        assertNull(db.getAccount(OWNER));
        assertEquals(1, db.getAccountsList().size());
    }

    @Test
    public void techId() {
        // 0 when no tech ID has been stored.
        assertEquals(0, (int) db.getTechId(OWNER, HW));
        db.updateTechId(OWNER, HW, 12);
        assertEquals(12, (int) db.getTechId(OWNER, HW));
    }

    @Test
    public void channelInfo() {
        assertNull(db.getChannelInfo(UID, HW));
        db.updateChannelInfo(UID, 1234L, "[1,2]", HW);
        // The second write replaces the first CRC and list.
        db.updateChannelInfo(UID, 4321L, "[1,2,3]", HW);

        ChannelItem.ChannelInfo info = db.getChannelInfo(UID, HW);
        assertEquals(4321L, info.usersCrc32);
        assertEquals("[1,2,3]", info.usersList);
        assertEquals(4321L, db.getChannelCrc32(UID, HW));
    }

    @Test
    public void systemNotificationsAreSeededAndMarkedViewed() {
        // The first read seeds two unviewed notifications.
        List<ImportantNotify> seeded = db.getSystemNotifications(HW, OWNER);
        assertEquals(2, seeded.size());
        assertFalse(seeded.get(0).viewed);

        db.setNotificationViewed(HW, OWNER, seeded.get(0).id);
        List<ImportantNotify> stored = db.getSystemNotifications(HW, OWNER);
        // Marking one viewed keeps both IDs, their order and their titles.
        assertEquals(Arrays.asList(seeded.get(0).id, seeded.get(1).id), stored.stream().map(n -> n.id).collect(Collectors.toList()));
        assertEquals(Arrays.asList(true, false), stored.stream().map(n -> n.viewed).collect(Collectors.toList()));
        assertEquals(seeded.get(0).title, stored.get(0).title);
    }
}
