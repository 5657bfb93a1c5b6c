/*
 * Keeps unread broadcasts in a static list shared by every instance, so arrivals are collected
 * whether or not the screen is open. addBroadcast appends and, when a screen is showing, refreshes
 * it on the UI thread; checkBroadcastState starts the screen when broadcasts wait and none is
 * showing. Tapping an entry removes it, reports it read, and closes the screen once none remain.
 */
package com.dorrira.mychat.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.core.CommandsExecutor;
import com.dorrira.mychat.databinding.ActivityBroadcastsPopUpBinding;
import com.dorrira.mychat.models.Broadcast;
import com.dorrira.mychat.ui.custom.EntriesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import butterknife.ButterKnife;

/**
 * The broadcasts the user has not read yet. Reading one tells the server (and so its sender).
 */
public class BroadcastsPopUpActivity extends BaseActivity {

    RecyclerView broadcasts;
    TextView counter;

    /**
     * CopyOnWriteArrayList lets addBroadcast append from another thread while showUnread iterates
     * its own snapshot, with no ConcurrentModificationException.
     */
    private static final List<Broadcast> unread = new CopyOnWriteArrayList<>();
    /**
     * volatile so a thread calling addBroadcast or checkBroadcastState sees the instance most
     * recently set in onCreate or cleared in onDestroy.
     */
    private static volatile BroadcastsPopUpActivity shown;

    private ActivityBroadcastsPopUpBinding binding;
    private final EntriesAdapter adapter = new EntriesAdapter(this::read);

    /**
     * A broadcast arrived (8019).
     */
    public static void addBroadcast(Broadcast broadcast) {
        unread.add(broadcast);
        // Reading the field once means a concurrent onDestroy clearing it cannot slip between the
        // null check and the call.
        BroadcastsPopUpActivity screen = shown;
        if (screen != null)
            screen.runOnUiThread(screen::showUnread);
    }

    /**
     * Shows the screen again while unread broadcasts remain.
     */
    public static void checkBroadcastState() {
        if (!unread.isEmpty() && shown == null)
            App.context().startActivity(new Intent(App.context(), BroadcastsPopUpActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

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
        binding = ActivityBroadcastsPopUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        broadcasts.setLayoutManager(new LinearLayoutManager(this));
        broadcasts.setAdapter(adapter);
        // Set before showUnread, so broadcasts added from now on refresh this screen.
        shown = this;
        showUnread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field only if no newer instance has taken it, so a later screen stays
        // registered.
        if (shown == this)
            shown = null;
    }

    private void showUnread() {
        List<String[]> entries = new ArrayList<>();
        for (Broadcast broadcast : unread)
            entries.add(new String[]{broadcast.getDisplayName() + ", " + broadcast.getCreatedDT(), broadcast.getMsg()});
        adapter.setEntries(entries);
        // The counter shows the list size at this moment, e.g. three unread fills
        // broadcasts_unread with 3.
        counter.setText(getString(R.string.broadcasts_unread, unread.size()));
    }

    private void read(int position) {
        // The adapter position matches the list index because showUnread built the entries in list
        // order; remove(int) returns the broadcast taken out.
        Broadcast broadcast = unread.remove(position);
        // broadcastJustRead takes a map from ID to text, so this one broadcast goes with an empty
        // string as its value.
        HashMap<Integer, String> read = new HashMap<>();
        read.put(broadcast.getID(), "");
        CommandsExecutor.getInstance().broadcastJustRead(read, this);
        if (unread.isEmpty())
            finish();
        else
            showUnread();
    }
}
