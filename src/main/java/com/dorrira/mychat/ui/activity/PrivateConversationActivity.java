/*
 * Keeps a window of one private dialog on screen, read from the local database from the index from
 * upward, while the command executor asks the server for any gaps in that window. The server's
 * answers come back as EventBus events on the main thread, and they re-run show(), which merges
 * the stored rows into what the adapter already holds. The send bar works from the two fields
 * replied and edited: answer() sets them together, and send() reads them to pick the command.
 * markRead() reports the last shown index only while the activity is resumed, so it runs on resume
 * and after every change of the shown tail.
 */
package com.dorrira.mychat.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrira.mychat.R;
import com.dorrira.mychat.adapters.PrivateConversationAdapter;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.EventBusEvents;
import com.dorrira.mychat.common.utils.TextUtils;
import com.dorrira.mychat.core.CommandsExecutor;
import com.dorrira.mychat.core.Users;
import com.dorrira.mychat.core.networking.OkDownloadManager;
import com.dorrira.mychat.data.DatabaseManager;
import com.dorrira.mychat.databinding.ReplyBarBinding;
import com.dorrira.mychat.databinding.SendBarLayoutBinding;
import com.dorrira.mychat.models.ChatItem;
import com.dorrira.mychat.models.ImageDescription;
import com.dorrira.mychat.models.PrivateMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import butterknife.ButterKnife;

/**
 * The private dialog with the user of the extra "uin": the stored messages and those the server
 * has beyond them, new messages as they come, the send bar (text, answers, edits), the read ticks
 * and the messages' actions. additional is the reply bar.
 */
public class PrivateConversationActivity extends BaseActivity implements PrivateConversationAdapter.Callback {

    View additional;
    View sendBar;
    View toastUploading;
    RecyclerView messages;
    View attachLayout;
    FrameLayout arrowDown;
    FrameLayout smileysLayout;
    FrameLayout declicker;
    SwipeRefreshLayout swipeLayout;
    Toolbar toolbar;

    /**
     * These are read once, when the activity is built, so the server, account and database stay
     * the same for the life of this screen.
     */
    private final DatabaseManager db = DatabaseManager.getInstance(App.context());
    private final CommandsExecutor executor = CommandsExecutor.getInstance();
    private final String hwid = MCOptions.getServerHardwareID();
    private final Integer self = MCOptions.getUIN();
    /**
     * Keys have the form "hash:idx". Entries are only added, never removed, so each thumbnail is
     * asked for at most once while this activity lives.
     */
    private final Set<String> requestedThumbs = new HashSet<>();
    private PrivateConversationAdapter adapter;
    private SendBarLayoutBinding send;
    private ReplyBarBinding reply;
    /**
     * The menu actions set only one of replied and edited at a time; send() checks edited first.
     */
    private PrivateMessage replied;
    private PrivateMessage edited;
    /**
     * Taken from the "uin" extra in onCreate, and 0 when the extra is absent.
     */
    private int uin;
    /**
     * The messages above this idx are shown.
     */
    private int from;
    /**
     * markRead() sends nothing while this is false, so messages that arrive during a pause stay
     * unread until the next resume.
     */
    private boolean resumed;

    /**
     * ButterKnife binds this screen; it has no view binding of its own.
     */
    @Override
    protected ViewBinding getRootView() {
        return null;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_conversation);
        ButterKnife.bind(this);
        uin = getIntent().getIntExtra("uin", 0);
        setSupportActionBar(toolbar);
        setTitle(Users.getInstance().getName(uin));
        send = SendBarLayoutBinding.bind(sendBar);
        reply = ReplyBarBinding.bind(additional);
        send.sendBtn.setOnClickListener(v -> send());
        // answer(null, null) leaves both the reply mode and the edit mode.
        reply.close.setOnClickListener(v -> answer(null, null));

        adapter = new PrivateConversationAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The list is anchored at its bottom, so the newest messages show without scrolling.
        layoutManager.setStackFromEnd(true);
        messages.setLayoutManager(layoutManager);
        messages.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this::loadOlder);

        ChatItem chat = db.getPrivateChat(hwid, self, uin);
        // The window ends at the higher of the stored maximum and the chat's last index, so it
        // covers messages the server has but the database does not. For example, stored max 120
        // and chat last 130 give last = 130.
        int last = Math.max(db.getMaxPrivateMessageIdx(hwid, self, uin), chat != null ? chat.getLastIdx() : 0);
        // The window covers the last 50 indexes: last 130 gives from 80, so 81..130 are shown.
        // With last 30, from is clamped to 0.
        from = Math.max(0, last - 50);
        if (chat != null) {
            // The tick marks are set before show(), so the first bind already draws them.
            adapter.setUserStates(chat.getLastReadIdx(), chat.getLastGotIdx());
            adapter.setSelfStates(chat.getSelfLastReadIdx(), chat.getSelfLastGotIdx());
        }
        // The stored rows go up first. Then the gaps in from+1..last are requested, and their
        // arrival triggers show() again through onHistory or onMessage.
        show();
        requestMissing(from + 1, last);
        executor.getPrivateMessagesStates(uin);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before markRead(), which would otherwise do nothing.
        resumed = true;
        markRead();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the stored messages above from; rows already shown stay, the others are added above
     * and below them.
     */
    private void show() {
        ArrayList<PrivateMessage> stored = db.getPrivateMessagesBuffer(hwid, self, uin, from, Integer.MAX_VALUE, null);
        ArrayList<PrivateMessage> shown = adapter.getData();
        // head is the position in stored of the top shown row, or -1 when nothing is shown yet or
        // that row is no longer stored.
        int head = shown.isEmpty() ? -1 : indexOf(stored, shown.get(0).getIdx());
        int tail = head + shown.size();
        // Only a run whose ends match stored rows is kept; any other case rebuilds the list.
        // Example: stored 81..130 (50 rows) and shown 101..120 give head 20 and tail 40, and
        // stored[39] is 120, so the run is kept.
        if (head < 0 || tail > stored.size() || !stored.get(tail - 1).getIdx().equals(shown.get(shown.size() - 1).getIdx())) {
            adapter.addDataWithClear(stored);
        } else {
            // Continuing the example, 81..100 go above the kept rows and 121..130 go below them.
            adapter.addHistoryMessages(new ArrayList<>(stored.subList(0, head)));
            adapter.addReconnectMessages(new ArrayList<>(stored.subList(tail, stored.size())));
        }
        markRead();
    }

    /**
     * Linear search by message idx; it returns the first match, or -1.
     */
    private static int indexOf(ArrayList<PrivateMessage> list, Integer idx) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIdx().equals(idx))
                return i;
        }
        return -1;
    }

    /**
     * Gives the idx of the bottom row, or from when the list is empty, so callers compare new
     * indexes against the window's lower edge.
     */
    private int lastShown() {
        ArrayList<PrivateMessage> shown = adapter.getData();
        return shown.isEmpty() ? from : shown.get(shown.size() - 1).getIdx();
    }

    /**
     * Asks the server (010C) for the messages lo..hi that the history lacks.
     */
    private void requestMissing(int lo, int hi) {
        Set<Integer> stored = new HashSet<>();
        // The query bounds are widened by one on each side of lo..hi. The set is then only checked
        // for indexes inside lo..hi.
        for (PrivateMessage message : db.getRangePrivateMessages(hwid, self, uin, lo - 1, hi + 1))
            stored.add(message.getIdx());
        // A single request runs from the first missing index up to hi, including stored ones after
        // it. Example: lo 81, hi 130 and 95 missing ask for 95..130. When lo > hi, or nothing is
        // missing, nothing is sent.
        for (int i = lo; i <= hi; i++) {
            if (!stored.contains(i)) {
                executor.getPrivateMessagesByRange(uin, i, hi);
                return;
            }
        }
    }

    /**
     * A swipe shows up to 50 messages more from the history, and asks the server for those it
     * lacks.
     */
    private void loadOlder() {
        // The spinner stops at once; the rows arrive later through show() and the history events.
        swipeLayout.setRefreshing(false);
        int first = adapter.getData().isEmpty() ? from + 1 : adapter.getData().get(0).getIdx();
        // Index 1 is the oldest message, so there is nothing above it to load.
        if (first <= 1)
            return;
        // This moves the window 50 messages up. The top row 81 gives from 30, so 31..80 are shown
        // and requested; a top row of 20 clamps from to 0.
        from = Math.max(0, first - 51);
        show();
        requestMissing(from + 1, first - 1);
    }

    private void markRead() {
        ChatItem chat = db.getPrivateChat(hwid, self, uin);
        int last = lastShown();
        // The last shown idx is sent only when the screen is resumed, the idx is positive, and it
        // is beyond the stored self-read mark (any idx counts when no chat row exists).
        if (resumed && last > 0 && (chat == null || last > chat.getSelfLastReadIdx()))
            executor.readPrivateMsg(last, uin);
    }

    /**
     * The send bar's text goes out as a new message, an answer to the quoted one, or the new text
     * of the edited one; an empty bar sends nothing.
     */
    private void send() {
        String text = send.messageEditText.getText().toString();
        // Text of only whitespace counts as empty.
        if (text.trim().isEmpty())
            return;
        // Edit wins over reply. Edits send only the idx and new text; replies wrap the quoted
        // message's type, idx, text, sender and date with the new text and go out as REPLY.
        if (edited != null)
            executor.modifyPrivateMessage(uin, edited.getIdx(), text);
        else if (replied != null)
            executor.sendTextMessagePrivate(uin, ConversationActions.reply(replied.getMsgType(), replied.getIdx(), replied.getMsg(),
                    replied.getUinFrom(), replied.getDt(), text), Constants.MsgType.REPLY);
        else
            executor.sendTextMessagePrivate(uin, text, Constants.MsgType.TEXT);
        // The bar is cleared and both modes are left right after the command. The message itself
        // appears when its event comes back.
        send.messageEditText.setText("");
        answer(null, null);
    }

    /**
     * Quotes (replied) or edits (edited) a message on the send bar; both null clear it.
     */
    private void answer(PrivateMessage replied, PrivateMessage edited) {
        this.replied = replied;
        this.edited = edited;
        ConversationActions.showReply(reply, replied != null ? replied.getMsgType() : 0, replied != null ? replied.getMsg() : null,
                replied != null ? replied.getUinFrom() : 0, replied != null ? replied.getDt() : "", self);
        send.modifyHint.setVisibility(edited != null ? View.VISIBLE : View.GONE);
        // Leaving edit mode does not clear the text field; send() clears it itself.
        if (edited != null)
            send.messageEditText.setText(edited.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventBusEvents.PrivateMessageEvent event) {
        PrivateMessage message = event.message;
        // Events for other dialogs are ignored.
        if (!message.getUinWith().equals(uin))
            return;
        // An edit only replaces that row's text and does not move the list.
        if (message.getMod() == Constants.MsgModifier.MODIFIED) {
            adapter.editMessage(message.getIdx(), message.getMsg());
        } else if (message.getIdx() > lastShown()) {
            adapter.addMessage(message);
            messages.scrollToPosition(adapter.getItemCount() - 1);
            markRead();
        } else {
            show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistory(EventBusEvents.PrivateHistoryEvent event) {
        if (event.uin == uin)
            show();
    }

    /**
     * The ticks follow the other side's got and read marks; messages the dialog has beyond the
     * shown ones are asked for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStates(EventBusEvents.PrivateStatesEvent event) {
        // The states are read from the database rather than from the event. Only the other side's
        // marks are updated here.
        ChatItem chat = event.uin == uin ? db.getPrivateChat(hwid, self, uin) : null;
        if (chat == null)
            return;
        adapter.setUserStates(chat.getLastReadIdx(), chat.getLastGotIdx());
        // When the chat's last idx is not beyond the bottom row, lo exceeds hi and nothing is
        // asked.
        requestMissing(lastShown() + 1, chat.getLastIdx());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleted(EventBusEvents.PrivateMessageDeletedEvent event) {
        if (event.uin == uin)
            adapter.deleteMessage(event.idx);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbs(EventBusEvents.ThumbsEvent event) {
        // Only thumbnails stored for private messages matter here. An existing one redraws every
        // row whatever dialog it belongs to; a missing one marks its message only when it is this
        // dialog's.
        if (event.where != Constants.FilesLocation.PRIVATE)
            return;
        if (event.exists)
            adapter.notifyList();
        else if (event.id == uin)
            adapter.imageNotExists(event.msgIdx);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsers(EventBusEvents.UsersEvent event) {
        // Any user change may rename this dialog, and redrawing the rows picks up new names.
        setTitle(Users.getInstance().getName(uin));
        adapter.notifyList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoto(EventBusEvents.UserPhotoEvent event) {
        adapter.notifyList();
    }

    @Override
    public void itemLongClicked(int msgType, PrivateMessage body, boolean isReply) {
        // own is true for messages this account sent, except the quoted part of a reply.
        boolean own = body.getUinFrom().equals(self) && !isReply;
        // labels and actions are parallel lists: the i-th label runs the i-th action. Copy is
        // always first.
        ArrayList<Integer> labels = new ArrayList<>();
        ArrayList<Runnable> actions = new ArrayList<>();
        labels.add(R.string.copy);
        actions.add(() -> TextUtils.copyTextToClipboard(this,
                TextUtils.getHomePageMessageBody(body.getMsg(), "", msgType, body.getUinFrom(), self, false), messages));
        if (!isReply) {
            labels.add(R.string.reply);
            actions.add(() -> answer(body, null));
        }
        // Only own TEXT messages can be edited, but own messages of any type can be deleted. The
        // quote itself offers only copy.
        if (own && msgType == Constants.MsgType.TEXT) {
            labels.add(R.string.edit);
            actions.add(() -> answer(null, body));
        }
        if (own) {
            labels.add(R.string.delete);
            actions.add(() -> executor.deletePrivateMessage(uin, body.getIdx(), msgType));
        }
        ConversationActions.menu(this, labels, actions);
    }

    @Override
    public void openImage(PrivateMessage message, ImageDescription desc, ImageView sharedView) {
        ConversationActions.openImage(this, desc);
    }

    @Override
    public void openFile(OkDownloadManager.FileDescription fileDescription, boolean self) {
        ConversationActions.openFile(this, fileDescription);
    }

    @Override
    public void downloadFile(OkDownloadManager.FileDescription fileDescription, View frameProgress) {
        // adapter::notifyList is passed as the callback, so the rows redraw when the download
        // reports back.
        OkDownloadManager.getInstance().download(fileDescription, frameProgress, adapter::notifyList);
    }

    @Override
    public void call(int type) {
        executor.mediaCall(uin, type);
    }

    @Override
    public void saveContact(String name, String tels) {
        ConversationActions.saveContact(this, name, tels);
    }

    /**
     * Each thumbnail is asked for once (0166); the answer (80FD) redraws the list.
     */
    @Override
    public void loadThumbs(ImageDescription desc, int type, int uinFrom, int idx) {
        // Set.add returns false for a key already present, so rebinding a row does not repeat the
        // request, and a failed one is not retried.
        if (requestedThumbs.add(desc.hash + ":" + idx))
            executor.getThumbs(desc.hash, desc.width, desc.height, desc.fileName, type, uinFrom, idx);
    }

    /**
     * Selection mode is never switched on in this version.
     */
    @Override
    public void selectionChanged(HashMap<Integer, PrivateMessage> selected) {
    }

    @Override
    public void openLocationActivity(Double latitude, Double longitude, String sTitle) {
        ConversationActions.openLocation(this, latitude, longitude, sTitle);
    }

    /**
     * The adapter never calls it.
     */
    @Override
    public void itemClicked(int msgType, PrivateMessage body) {
    }

    @Override
    public void openKanbanTask(int taskID, int projectID) {
        // Only the task id goes to the server.
        executor.getKanbanTaskInfo(taskID);
    }

    /**
     * Scrolls to the quoted message and highlights it for a moment.
     */
    @Override
    public void replyClick(int idx) {
        // The position is -1 when the quoted message is not among the loaded rows, and then
        // nothing happens.
        int position = adapter.getPositionByIdx(idx);
        if (position == -1)
            return;
        messages.scrollToPosition(position);
        adapter.highlightPosition(position);
        // The highlight is cleared after 1500 ms, at the position captured now.
        messages.postDelayed(() -> adapter.dehighlightPosition(position), 1500);
    }

    /**
     * 5 opens the own profile, 21 the announcements board; this version has no other action.
     */
    @Override
    public void actionClick(int actionID) {
        if (actionID == 5)
            startActivity(new Intent(this, UserProfileActivity.class).putExtra("uin", self));
        else if (actionID == 21)
            startActivity(new Intent(this, AnnouncementsBoardActivity.class));
    }

    @Override
    public void openSourceCodeView(String body) {
        ConversationActions.showSourceCode(this, body);
    }
}
