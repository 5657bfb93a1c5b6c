/*
 * Keeps its own copy of {title, text} pairs and binds each pair to an item_bbs row. When it is
 * built with an OnRead callback, every row shows a read button that reports the row's position at
 * click time.
 */
package com.dorrira.mychat.ui.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrira.mychat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a title and a text (item_bbs): the board's entries and the unread broadcasts, which
 * also get a "read" button.
 */
public class EntriesAdapter extends RecyclerView.Adapter<EntriesAdapter.Holder> {

    public interface OnRead {
        void read(int position);
    }

    private final List<String[]> entries = new ArrayList<>();
    private final OnRead onRead;

    public EntriesAdapter(OnRead onRead) {
        this.onRead = onRead;
    }

    /**
     * Each entry is {title, text}.
     */
    public void setEntries(List<String[]> entries) {
        this.entries.clear();
        // The entries are copied, so later changes to the caller's list stay unseen until
        // setEntries runs again.
        this.entries.addAll(entries);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bbs, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Each entry needs at least two elements: index 0 is the title and index 1 is the text.
        holder.title.setText(entries.get(position)[0]);
        holder.text.setText(entries.get(position)[1]);
        // The read button shows only when a callback was given.
        holder.read.setVisibility(onRead != null ? View.VISIBLE : View.GONE);
        // The position is looked up at click time, so it stays correct after other rows move.
        holder.read.setOnClickListener(v -> onRead.read(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView text;
        final View read;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            text = view.findViewById(R.id.text);
            read = view.findViewById(R.id.read);
        }
    }
}
