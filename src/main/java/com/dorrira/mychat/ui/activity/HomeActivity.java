/*
 * Entry screen that switches between a login form and a list of conversations according to
 * App.needShowLoginPage, checked again on create, on a new intent and on each connection event.
 * login() writes the typed server and credentials to the database and preferences, then asks App
 * to connect. Failures come back through the listener callbacks and LoginPageEvents and are
 * appended to the error text. The three UI listeners and the EventBus subscription are registered
 * together in onCreate and removed together in onDestroy. Started with "HALT" it finishes before
 * inflating anything.
 */
package com.dorrira.mychat.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.EventBusEvents;
import com.dorrira.mychat.common.utils.PreferenceUtils;
import com.dorrira.mychat.common.utils.TextUtils;
import com.dorrira.mychat.core.ChannelsManager;
import com.dorrira.mychat.core.Users;
import com.dorrira.mychat.data.DatabaseManager;
import com.dorrira.mychat.databinding.ActivityHomeBinding;
import com.dorrira.mychat.models.ChannelItem;
import com.dorrira.mychat.models.ChatItem;
import com.dorrira.mychat.models.Server;
import com.dorrira.mychat.ui.listeners.ChatsListListener;
import com.dorrira.mychat.ui.listeners.LoginListener;
import com.dorrira.mychat.ui.listeners.LoginPageListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The launcher. It shows the login page until the user is logged in, then the conversations: the
 * joined channels and the private dialogs, each opening its conversation, and the own profile.
 * Started with the extra "HALT" it only closes.
 */
public class HomeActivity extends BaseActivity implements LoginPageListener, LoginListener, ChatsListListener {

    private ActivityHomeBinding binding;
    /**
     * Lives as long as the activity; update() reloads its data.
     */
    private final ChatsAdapter chats = new ChatsAdapter();

    @Override
    protected ViewBinding getRootView() {
        return binding;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HALT finishes before the binding is inflated, so binding stays null and onDestroy knows
        // that nothing was registered.
        if (getIntent().getBooleanExtra("HALT", false)) {
            finish();
            return;
        }
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Server server = DatabaseManager.getInstance(this).getCurrentServer();
        if (server != null) {
            binding.serverAddress.setText(server.getServerAddress());
            binding.serverPort.setText(String.valueOf(server.getServerPort()));
        }
        // Fills MCOptions from the preferences before the form is prefilled from it.
        PreferenceUtils.getLoginDataFromSpref();
        // The login field shows the UIN when one is set, where -1 means none, otherwise the
        // nickname.
        binding.login.setText(MCOptions.getUIN() != -1 ? String.valueOf(MCOptions.getUIN()) : MCOptions.getNick());
        binding.password.setText(MCOptions.getPassword());
        binding.loginButton.setOnClickListener(v -> login());
        binding.ownProfile.setOnClickListener(v -> startActivity(new Intent(this, UserProfileActivity.class)
                .putExtra("uin", MCOptions.getUIN())));
        binding.chats.setLayoutManager(new LinearLayoutManager(this));
        binding.chats.setAdapter(chats);

        App.getInstance().addUIListener(LoginPageListener.class, this);
        App.getInstance().addUIListener(LoginListener.class, this);
        App.getInstance().addUIListener(ChatsListListener.class, this);
        EventBus.getDefault().register(this);
        // needConnect is called only when App reports no connection.
        if (!App.getInstance().isConnected())
            App.getInstance().needConnect();
        showPage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A HALT intent delivered to a running instance closes it too; any other intent just
        // refreshes the page.
        if (intent.getBooleanExtra("HALT", false)) {
            finish();
            return;
        }
        showPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding == null)
            return;
        App.getInstance().removeUIListener(LoginPageListener.class, this);
        App.getInstance().removeUIListener(LoginListener.class, this);
        App.getInstance().removeUIListener(ChatsListListener.class, this);
        EventBus.getDefault().unregister(this);
    }

    private void showPage() {
        // The chat list is reloaded even while the login page shows, so it is current when the
        // page switches.
        boolean login = App.needShowLoginPage();
        binding.loginPage.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.listPage.setVisibility(login ? View.GONE : View.VISIBLE);
        chats.update();
    }

    /**
     * Keeps the typed server on the current server row (a new address or port drops the known
     * node port, so that the probe asks the server again), stores the login and connects.
     */
    private void login() {
        // Errors are cleared per attempt, and showError appends to this text.
        binding.loginError.setText("");
        // A new attempt drops whatever the last one left, so that App starts a new connection.
        App.getInstance().disconnect(false);
        DatabaseManager db = DatabaseManager.getInstance(this);
        Server old = db.getCurrentServer();
        String address = binding.serverAddress.getText().toString().trim();
        String portText = binding.serverPort.getText().toString().trim();
        // An empty port field gives port 0.
        int port = portText.isEmpty() ? 0 : Integer.parseInt(portText);
        if (old != null && (!old.getServerAddress().equals(address) || old.getServerPort() != port)) {
            db.updateServer(new Server(old.getServerName(), address, "", port, port, old.getDomainName(),
                    old.getServerPassword(), old.isNeedPassword(), old.getHelloMsg(), old.getServerVersion(),
                    old.getReleaseDate(), old.isForceEncrypt(), 0, 0, false), old.getServerName(), old.getServerAddress());
        }
        App.getInstance().setCurrentServer();

        String login = binding.login.getText().toString().trim();
        // An all-digit login is a UIN: "12345" sets UIN 12345 and an empty nick, while "nick1"
        // sets UIN -1 and nick "nick1"; an empty login is treated as a nick.
        boolean byUin = !login.isEmpty() && android.text.TextUtils.isDigitsOnly(login);
        MCOptions.setUIN(byUin ? Integer.parseInt(login) : -1);
        MCOptions.setNick(byUin ? "" : login);
        MCOptions.setPassword(binding.password.getText().toString());
        PreferenceUtils.saveLoginDataToSpref();
        // Empty fields only show a hint; the connection is still attempted.
        if (login.isEmpty() && MCOptions.getPassword().isEmpty())
            binding.loginError.setText(R.string.login_fields_empty);
        App.getInstance().connect();
    }

    /**
     * The errors of one attempt are listed in the order they came.
     */
    private void showError(String message) {
        // Listener callbacks can arrive off the main thread, so the view is touched only on the UI
        // thread.
        runOnUiThread(() -> {
            if (binding.loginError.length() > 0)
                binding.loginError.append("\n");
            binding.loginError.append(message);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginPageEvent(EventBusEvents.System.LoginPageEvents event) {
        // Kind 1 is formatted as a server error with its code; any other kind shows the message as
        // it is.
        showError(event.kind == 1 ? getString(R.string.server_error, event.errorCode, event.message) : event.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionEvent(EventBusEvents.ConnectionBusEvent event) {
        // Connecting or dropping can change whether the login page is needed.
        showPage();
    }

    @Override
    public void onConnectionError(String message) {
        showError(message);
    }

    @Override
    public void onServerError(int errorCode, String errorText, String extra) {
        showError(getString(R.string.server_error, errorCode, errorText));
    }

    /**
     * Called on the connection's thread too.
     */
    @Override
    public void updateList() {
        runOnUiThread(chats::update);
    }

    /**
     * The joined channels, then the private dialogs, newest first.
     */
    private class ChatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final ArrayList<ChannelItem> channels = new ArrayList<>();
        private final ArrayList<ChatItem> dialogs = new ArrayList<>();

        /**
         * Replaces both lists and redraws every row; showPage calls it directly and updateList
         * calls it on the UI thread.
         */
        void update() {
            channels.clear();
            channels.addAll(ChannelsManager.getInstance().getChannels());
            dialogs.clear();
            dialogs.addAll(DatabaseManager.getInstance(HomeActivity.this).getPrivateChatsList(MCOptions.getServerHardwareID(), MCOptions.getUIN()));
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView title = holder.itemView.findViewById(android.R.id.text1);
            TextView text = holder.itemView.findViewById(android.R.id.text2);
            Intent intent;
            // Channels take positions 0 to channels.size() − 1 and dialogs follow, offset by
            // channels.size(): with 2 channels and 3 dialogs, position 3 is dialogs.get(1).
            if (position < channels.size()) {
                ChannelItem channel = channels.get(position);
                title.setText("#" + channel.getName());
                text.setText(channel.getTopic());
                intent = new Intent(HomeActivity.this, ChannelConversationActivity.class).putExtra("uid", channel.getUid());
            } else {
                ChatItem chat = dialogs.get(position - channels.size());
                // The unread count is appended only when above 0, as in "Name (3)".
                title.setText(Users.getInstance().getName(chat.getUinWith()) + (chat.getCountUnread() > 0 ? " (" + chat.getCountUnread() + ")" : ""));
                text.setText(TextUtils.getHomePageMessageBody(chat.getMsg(), "", chat.getMsgType(), chat.getSpeaker(), MCOptions.getUIN(), true));
                intent = new Intent(HomeActivity.this, PrivateConversationActivity.class).putExtra("uin", chat.getUinWith());
            }
            // The intent is built at bind time and captured by the listener, so a tap opens the
            // chat bound to this row.
            holder.itemView.setOnClickListener(v -> startActivity(intent));
        }

        @Override
        public int getItemCount() {
            return channels.size() + dialogs.size();
        }
    }
}
