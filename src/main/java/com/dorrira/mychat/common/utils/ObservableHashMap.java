package com.dorrira.mychat.common.utils;

import java.util.HashMap;

/**
 * A HashMap that tells its listener about each change, after the change: every put, each remove
 * of a key it held, and clear.
 */
public class ObservableHashMap<K, V> extends HashMap<K, V> {

    public interface OnEventListener<K, V> {
        void onClear(ObservableHashMap<K, V> map);

        void onPut(ObservableHashMap<K, V> map, K key, V value);

        void onRemove(ObservableHashMap<K, V> map, K key, V value);
    }

    private OnEventListener<K, V> listener;

    /**
     * null stops the events.
     */
    public void setOnEventListener(OnEventListener<K, V> listener) {
        this.listener = listener;
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        if (listener != null)
            listener.onPut(this, key, value);
        return old;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        if (!containsKey(key))
            return null;
        V old = super.remove(key);
        if (listener != null)
            listener.onRemove(this, (K) key, old);
        return old;
    }

    @Override
    public void clear() {
        super.clear();
        if (listener != null)
            listener.onClear(this);
    }
}
