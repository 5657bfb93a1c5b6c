/*
 * Shows announcement board entries in a list, with a spinner choosing between the current board
 * and its history. onCreate binds the views, maps each spinner position to a day count from a
 * resource array, registers for board events and requests the current list. Each answer arrives as
 * a BbsEvent on the main thread and replaces the adapter's entries with heading and text pairs.
 */
package com.dorrira.mychat.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrira.mychat.R;
import com.dorrira.mychat.common.EventBusEvents;
import com.dorrira.mychat.common.utils.DateTimeUtils;
import com.dorrira.mychat.core.CommandsExecutor;
import com.dorrira.mychat.databinding.ActivityBbsBinding;
import com.dorrira.mychat.ui.custom.EntriesAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The announcements board: the current entries, or the history of the period chosen in the
 * spinner.
 */
public class AnnouncementsBoardActivity extends BaseActivity {

    RecyclerView bbsList;
    Spinner spinner;

    private ActivityBbsBinding binding;
    /**
     * Built with null where BroadcastsPopUpActivity passes its read handler.
     */
    private final EntriesAdapter adapter = new EntriesAdapter(null);

    @Override
    protected ViewBinding getRootView() {
        // Returns null until onCreate assigns binding.
        return binding;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBbsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        bbsList.setLayoutManager(new LinearLayoutManager(this));
        bbsList.setAdapter(adapter);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.bbs_periods)));
        // The spinner position indexes this array directly, so it needs an entry for every label
        // in bbs_periods; a shorter array throws ArrayIndexOutOfBoundsException.
        int[] days = getResources().getIntArray(R.array.bbs_period_days);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Zero days selects the current board; any other count starts the history that
                // many days before now, e.g. 7 gives the moment one week ago, converted by
                // convertSelfDate for getBBSHistory.
                if (days[position] == 0)
                    CommandsExecutor.getInstance().getBBSList();
                else
                    CommandsExecutor.getInstance().getBBSHistory(DateTimeUtils.convertSelfDate(
                            DateTimeUtils.plusDays(System.currentTimeMillis(), -days[position])));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Registering before the first request means its answer finds this subscriber in place.
        EventBus.getDefault().register(this);
        CommandsExecutor.getInstance().getBBSList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; a board answer after this point is no longer delivered
        // here.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBoard(EventBusEvents.BbsEvent event) throws JSONException {
        List<String[]> entries = new ArrayList<>();
        for (int i = 0; i < event.list.length(); i++) {
            JSONObject entry = event.list.getJSONObject(i);
            // The heading joins the name and dtUTC with a comma and a space; the message text
            // becomes the body.
            entries.add(new String[]{entry.getString("DisplayName") + ", " + entry.getString("dtUTC"), entry.getString("Msg")});
        }
        adapter.setEntries(entries);
    }
}
