/*
 * Shows one channel's conversation and its side panel, keeping the message list in step with the
 * local database while asking the server for whatever the database lacks. onCreate picks a window
 * of the newest 50 stored indexes. show() renders the stored rows above from and merges them with
 * what is already on screen. requestMissing and loadOlder send range requests, and
 * ChannelHistoryEvent and ChannelMessageEvent for this uid call show() again. The members list is
 * shared by showUsers, inviteUsers and UsersAdapter, and replied holds the message being answered
 * between a long-click and send().
 */
package com.dorrira.mychat.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrira.mychat.R;
import com.dorrira.mychat.adapters.ChannelConversationAdapter;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.EventBusEvents;
import com.dorrira.mychat.common.utils.PreferenceUtils;
import com.dorrira.mychat.common.utils.TextUtils;
import com.dorrira.mychat.core.ChannelsManager;
import com.dorrira.mychat.core.CommandsExecutor;
import com.dorrira.mychat.core.OnlineUsersStates;
import com.dorrira.mychat.core.Users;
import com.dorrira.mychat.core.networking.OkDownloadManager;
import com.dorrira.mychat.data.DatabaseManager;
import com.dorrira.mychat.databinding.FragmentChannelAdditionalBinding;
import com.dorrira.mychat.databinding.ReplyBarBinding;
import com.dorrira.mychat.databinding.SendBarLayoutBinding;
import com.dorrira.mychat.models.ChannelItem;
import com.dorrira.mychat.models.ChannelMessage;
import com.dorrira.mychat.models.ImageDescription;
import com.dorrira.mychat.models.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;

/**
 * The channel of the extra "uid": the stored messages and those the server has beyond them, new
 * messages as they come, the send bar (text, answers) and the messages' actions; above them the
 * channel's panel (additional): its users, invite, mute (a setting) and leave.
 */
public class ChannelConversationActivity extends BaseActivity implements ChannelConversationAdapter.Callback {

    View additional;
    View sendBar;
    View attachLayout;
    RecyclerView messages;
    RecyclerView users;
    FrameLayout arrowDown;
    FrameLayout declicker;
    SwipeRefreshLayout swipeLayout;
    LinearLayout leave;
    CheckBox mute;

    private final DatabaseManager db = DatabaseManager.getInstance(App.context());
    private final CommandsExecutor executor = CommandsExecutor.getInstance();
    /**
     * hwid and self are read once, when the activity is constructed, so every database query and
     * the reply bar use the server and account current at that moment.
     */
    private final String hwid = MCOptions.getServerHardwareID();
    private final Integer self = MCOptions.getUIN();
    /**
     * Keys "hash:msgIdx" of thumbnails this activity instance has already requested; a new
     * instance starts empty and asks again.
     */
    private final Set<String> requestedThumbs = new HashSet<>();
    /**
     * Member uins from the stored channel info, in list order; UsersAdapter shows them and
     * inviteUsers leaves them out of its candidates.
     */
    private final List<Integer> members = new ArrayList<>();
    private ChannelConversationAdapter adapter;
    private SendBarLayoutBinding send;
    private ReplyBarBinding reply;
    private FragmentChannelAdditionalBinding panel;
    /**
     * The message being answered, or null when the next send is a plain text message.
     */
    private ChannelMessage replied;
    /**
     * Channel id from the "uid" extra, 0 when the extra is absent; every event handler compares
     * against it to drop other channels.
     */
    private int uid;
    /**
     * The messages above this idx are shown.
     */
    private int from;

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
        setContentView(R.layout.activity_channel_conversation);
        ButterKnife.bind(this);
        uid = getIntent().getIntExtra("uid", 0);
        ChannelItem channel = ChannelsManager.getInstance().getChannel(uid);
        // The title stays empty when ChannelsManager does not know the channel.
        setTitle(channel != null ? channel.getName() : "");
        send = SendBarLayoutBinding.bind(sendBar);
        reply = ReplyBarBinding.bind(findViewById(R.id.replyBar));
        panel = FragmentChannelAdditionalBinding.bind(additional);
        send.sendBtn.setOnClickListener(v -> send());
        reply.close.setOnClickListener(v -> answer(null));

        adapter = new ChannelConversationAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom when the list is shorter
        // than the view.
        layoutManager.setStackFromEnd(true);
        messages.setLayoutManager(layoutManager);
        messages.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this::loadOlder);

        users.setLayoutManager(new LinearLayoutManager(this));
        users.setAdapter(new UsersAdapter());
        showUsers();
        // Mute is only a boolean stored per channel under "mute_channel_<uid>"; this screen just
        // reads and writes it.
        mute.setChecked(PreferenceUtils.getBooleanSetting("mute_channel_" + uid, false));
        mute.setOnCheckedChangeListener((view, checked) -> PreferenceUtils.setBooleanSetting("mute_channel_" + uid, checked));
        // Leaving is asked of the server; the screen closes later in onLeft, when a
        // ChannelLeftEvent for this uid arrives.
        leave.setOnClickListener(v -> executor.leaveChannel(uid, this));

        // Window of the newest 50 stored indexes: with a highest stored idx of 120, from is 70,
        // show() lists 71 onward and requestMissing(71) fills gaps from there. Below 51 it clamps
        // to 0, so everything from idx 1 is covered.
        from = Math.max(0, db.getMaxChannelMessageIdx(hwid, self, uid) - 50);
        show();
        requestMissing(from + 1);
        EventBus.getDefault().register(this);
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
        ArrayList<ChannelMessage> stored = db.getChannelMessagesBuffer(hwid, self, uid, from, Integer.MAX_VALUE, null);
        ArrayList<ChannelMessage> shown = adapter.getData();
        // Where the top shown row sits in the fresh list; -1 when nothing is shown or that row is
        // no longer stored.
        int head = shown.isEmpty() ? -1 : indexOf(stored, shown.get(0).getMsgIdx());
        int tail = head + shown.size();
        // Incremental only when the shown rows are one contiguous run of stored. For example,
        // stored 60..75 and shown 70..75 give head 10 and tail 16, and stored[15] is 75, so 60..69
        // go above and nothing goes below. Shown 70,72,73 against stored 70,71,72,73 gives
        // stored[2] = 72 ≠ 73, so the whole list is replaced. head < 0 is tested first so an empty
        // list never reaches shown.get, and the size test guards stored.get.
        if (head < 0 || tail > stored.size() || !stored.get(tail - 1).getMsgIdx().equals(shown.get(shown.size() - 1).getMsgIdx())) {
            adapter.addDataWithClear(stored);
        } else {
            adapter.addHistoryMessages(new ArrayList<>(stored.subList(0, head)));
            adapter.addReconnectMessages(new ArrayList<>(stored.subList(tail, stored.size())));
        }
    }

    /**
     * Linear search by message idx; equals is needed because the idxs are boxed Integers, where ==
     * would compare references outside the small cached range.
     */
    private static int indexOf(ArrayList<ChannelMessage> list, Integer idx) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMsgIdx().equals(idx))
                return i;
        }
        return -1;
    }

    /**
     * Idx of the bottom row, falling back to from when nothing is shown; onMessage and
     * onConnection treat anything above it as new.
     */
    private int lastShown() {
        ArrayList<ChannelMessage> shown = adapter.getData();
        return shown.isEmpty() ? from : shown.get(shown.size() - 1).getMsgIdx();
    }

    /**
     * Asks the server (0179) for the messages from lo on that the history lacks: from the first
     * one missing up to the newest.
     */
    private void requestMissing(int lo) {
        int max = db.getMaxChannelMessageIdx(hwid, self, uid);
        Set<Integer> stored = new HashSet<>();
        for (ChannelMessage message : db.getRangeChannelsMessages(hwid, self, uid, lo - 1, max + 1))
            stored.add(message.getMsgIdx());
        // Skips the stored run starting at lo: lo 71, max 120 and stored 71..80, 82..120 give
        // first 81, and with nothing missing first ends at max + 1. The request is sent in every
        // case with an open upper end, so it also covers messages newer than the newest stored
        // one.
        int first = lo;
        while (first <= max && stored.contains(first))
            first++;
        executor.getChannelMessagesByRange(uid, first, Integer.MAX_VALUE);
    }

    /**
     * A swipe shows up to 50 messages more from the history, and asks the server for those it
     * lacks.
     */
    private void loadOlder() {
        // The spinner stops at once; new rows come through show() and the history events, not
        // through the refresh state.
        swipeLayout.setRefreshing(false);
        int first = adapter.getData().isEmpty() ? from + 1 : adapter.getData().get(0).getMsgIdx();
        // Idx 1 is the oldest message, so a top row at 1 or below has nothing older.
        if (first <= 1)
            return;
        // A top row of 71 gives from 20, so show() adds 21..70 above it; the value is clamped at
        // 0.
        from = Math.max(0, first - 51);
        show();
        Set<Integer> stored = new HashSet<>();
        for (ChannelMessage message : db.getRangeChannelsMessages(hwid, self, uid, from, first))
            stored.add(message.getMsgIdx());
        // At most one request is sent, from the lowest missing idx up to first − 1, even when
        // stored rows lie between later gaps; nothing is sent when the window is complete.
        for (int i = from + 1; i < first; i++) {
            if (!stored.contains(i)) {
                executor.getChannelMessagesByRange(uid, i, first - 1);
                return;
            }
        }
    }

    /**
     * The send bar's text goes out as a new message or as an answer to the quoted one; an empty
     * bar sends nothing.
     */
    private void send() {
        String text = send.messageEditText.getText().toString();
        // Whitespace-only text is dropped, but other text is sent untrimmed.
        if (text.trim().isEmpty())
            return;
        // The answer is a JSON wrapper holding the quoted message's type, idx, text, sender and
        // time along with the new text, built by ConversationActions.reply.
        if (replied != null)
            executor.sendTextMessageChannel(uid, ConversationActions.reply(replied.getMsgType(), replied.getMsgIdx(), replied.getMsg(),
                    replied.getUin(), replied.getDt(), text), Constants.MsgType.REPLY);
        else
            executor.sendTextMessageChannel(uid, text, Constants.MsgType.TEXT);
        // The field and the reply bar are cleared only after the message has been handed to the
        // executor.
        send.messageEditText.setText("");
        answer(null);
    }

    /**
     * Passing null hides the reply bar and makes the next send a plain message; the bar's close
     * button and send() both use it that way.
     */
    private void answer(ChannelMessage replied) {
        this.replied = replied;
        ConversationActions.showReply(reply, replied != null ? replied.getMsgType() : 0, replied != null ? replied.getMsg() : null,
                replied != null ? replied.getUin() : 0, replied != null ? replied.getDt() : "", self);
    }

    /**
     * The channel's users (8016, kept as its channel info) with the count of those online.
     */
    private void showUsers() {
        members.clear();
        // usersList is a comma-separated string of uins; missing info or an empty string leaves
        // the list empty and both counts at 0.
        ChannelItem.ChannelInfo info = db.getChannelInfo(uid, hwid);
        int online = 0;
        if (info != null && !info.usersList.isEmpty()) {
            for (String member : info.usersList.split(",")) {
                members.add(Integer.valueOf(member));
                // A member counts as online when its state is 0 or more; the offline count is the
                // rest of the members.
                online += OnlineUsersStates.getInstance().getUserState(Integer.valueOf(member)) >= 0 ? 1 : 0;
            }
        }
        panel.onlineUsersCount.setText(getString(R.string.online_count, online));
        panel.offlineUsersCount.setText(getString(R.string.offline_count, members.size() - online));
        // members was changed in place, so the whole users list is redrawn.
        users.getAdapter().notifyDataSetChanged();
    }

    /**
     * Offers the known users who are not in the channel; the server adds the chosen ones (0032).
     */
    void inviteUsers() {
        // Candidates are all users stored for this server minus the current members, in the order
        // the database returns them.
        List<User> candidates = new ArrayList<>();
        for (User user : db.getUsers(hwid)) {
            if (!members.contains(user.getUin()))
                candidates.add(user);
        }
        String[] names = new String[candidates.size()];
        // The item listener writes these flags and the OK handler reads them, so both lambdas
        // share this one array.
        boolean[] checked = new boolean[names.length];
        for (int i = 0; i < names.length; i++)
            names[i] = candidates.get(i).getDisplayName();
        new AlertDialog.Builder(this).setTitle(R.string.invite_users)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Set<Integer> uins = new HashSet<>();
                    for (int i = 0; i < names.length; i++) {
                        if (checked[i])
                            uins.add(candidates.get(i).getUin());
                    }
                    // With nothing ticked, no invitation is sent.
                    if (!uins.isEmpty())
                        executor.inviteUsersToConference(uins, uid);
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventBusEvents.ChannelMessageEvent event) {
        ChannelMessage message = event.message;
        // Messages of every channel share this event, so those for other channels are dropped
        // here.
        if (!message.getUid().equals(uid))
            return;
        // An edit replaces text in place by idx, and an idx above the bottom row is appended and
        // scrolled to. Anything else, an older or gap-filling message, makes show() merge the
        // stored history again.
        if (message.getMod() == Constants.MsgModifier.MODIFIED) {
            adapter.editMessage(message.getMsgIdx(), message.getMsg());
        } else if (message.getMsgIdx() > lastShown()) {
            adapter.addMessage(message);
            messages.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistory(EventBusEvents.ChannelHistoryEvent event) {
        if (event.uid == uid)
            show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersList(EventBusEvents.ChannelUsersEvent event) {
        if (event.uid == uid)
            showUsers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeft(EventBusEvents.ChannelLeftEvent event) {
        if (event.uid == uid)
            finish();
    }

    /**
     * Back online: the messages the channel got meanwhile are asked for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnection(EventBusEvents.ConnectionBusEvent event) {
        // After reconnecting, everything above the bottom row is asked for, so messages sent while
        // offline are filled in.
        if (event.connected)
            requestMissing(lastShown() + 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbs(EventBusEvents.ThumbsEvent event) {
        // Only conference thumbnails concern this screen. A found one redraws the whole list
        // without checking the channel, while a missing one is marked only on this channel's
        // message.
        if (event.where != Constants.FilesLocation.CONFERENCE)
            return;
        if (event.exists)
            adapter.notifyList();
        else if (event.id == uid)
            adapter.imageNotExists(event.msgIdx);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsers(EventBusEvents.UsersEvent event) {
        // User names may have changed, so both the messages and the member names are redrawn.
        adapter.notifyList();
        users.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoto(EventBusEvents.UserPhotoEvent event) {
        adapter.notifyList();
    }

    @Override
    public void userClicked(int uin) {
        startActivity(new Intent(this, UserProfileActivity.class).putExtra("uin", uin));
    }

    /**
     * The adapter never calls it.
     */
    @Override
    public void itemClicked(int msgType, ChannelMessage item) {
    }

    @Override
    public void itemLongClicked(int msgType, ChannelMessage item, boolean isReply) {
        List<Integer> labels = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        // Labels and actions are added in pairs so that menu item i runs action i; copy is always
        // offered, and reply only when isReply is false.
        labels.add(R.string.copy);
        actions.add(() -> TextUtils.copyTextToClipboard(this,
                TextUtils.getHomePageMessageBody(item.getMsg(), "", msgType, item.getUin(), self, false), messages));
        if (!isReply) {
            labels.add(R.string.reply);
            actions.add(() -> answer(item));
        }
        ConversationActions.menu(this, labels, actions);
    }

    @Override
    public void openFile(OkDownloadManager.FileDescription fd, boolean out) {
        ConversationActions.openFile(this, fd);
    }

    @Override
    public void downloadFile(OkDownloadManager.FileDescription fd, View v) {
        // The adapter's list is redrawn when the download manager calls back.
        OkDownloadManager.getInstance().download(fd, v, adapter::notifyList);
    }

    @Override
    public void openImage(ChannelMessage item, ImageDescription fd, ImageView imageView) {
        ConversationActions.openImage(this, fd);
    }

    @Override
    public void saveContact(String name, String tels) {
        ConversationActions.saveContact(this, name, tels);
    }

    @Override
    public void openLocationActivity(Double lat, Double lng, String title) {
        ConversationActions.openLocation(this, lat, lng, title);
    }

    /**
     * Each thumbnail is asked for once (0166); the answer (80FD) redraws the list.
     */
    @Override
    public void loadThumbs(ImageDescription fd, int sender, int uin, int msgIdx) {
        // Set.add returns false for a key already present, so binding the same image and message
        // again sends no second request.
        if (requestedThumbs.add(fd.hash + ":" + msgIdx))
            executor.getThumbs(fd.hash, fd.width, fd.height, fd.fileName, sender, uin, msgIdx);
    }

    @Override
    public void openSourceCodeView(String code) {
        ConversationActions.showSourceCode(this, code);
    }

    /**
     * Scrolls to the quoted message and highlights it for a moment.
     */
    @Override
    public void replyClick(int idx) {
        // -1 when the quoted message is not among the loaded rows, and then the tap does nothing.
        int position = adapter.getPositionByIdx(idx);
        if (position == -1)
            return;
        messages.scrollToPosition(position);
        adapter.highlightPosition(position);
        // The position is captured now, so if rows are added above within the 1.5 seconds, the
        // highlight is cleared at the old position.
        messages.postDelayed(() -> adapter.dehighlightPosition(position), 1500);
    }

    /**
     * The channel's users by name; a tap opens the user's profile.
     */
    private class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass; the root of
            // simple_list_item_1 is a TextView, which the cast in onBindViewHolder relies on.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Reads the shared members list; any change to it must be followed by a notify call,
            // as showUsers does.
            Integer uin = members.get(position);
            ((TextView) holder.itemView).setText(Users.getInstance().getName(uin));
            holder.itemView.setOnClickListener(v -> userClicked(uin));
        }

        @Override
        public int getItemCount() {
            return members.size();
        }
    }
}
