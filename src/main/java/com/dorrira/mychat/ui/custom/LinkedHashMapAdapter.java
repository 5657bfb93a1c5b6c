package com.dorrira.mychat.ui.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A spinner adapter over the entries of a LinkedHashMap, in their insertion order: getItem(i) is
 * the i-th Map.Entry, and the entry's value is shown.
 */
public class LinkedHashMapAdapter<K, V> extends ArrayAdapter<Map.Entry<K, V>> {

    private final int textViewResourceId;
    private final int maxLines;

    public LinkedHashMapAdapter(Context context, int resource, int textViewResourceId, LinkedHashMap<K, V> data) {
        this(context, resource, textViewResourceId, data, 1);
    }

    /**
     * maxLines: how many lines a long value may take before it is cut.
     */
    public LinkedHashMapAdapter(Context context, int resource, int textViewResourceId, LinkedHashMap<K, V> data, int maxLines) {
        super(context, resource, textViewResourceId, new ArrayList<>(data.entrySet()));
        this.textViewResourceId = textViewResourceId;
        this.maxLines = maxLines;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return show(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return show(super.getDropDownView(position, convertView, parent), position);
    }

    private View show(View view, int position) {
        TextView text = view.findViewById(textViewResourceId);
        text.setText(String.valueOf(getItem(position).getValue()));
        text.setMaxLines(maxLines);
        return view;
    }
}
