package androidx.recyclerview.selection;

/**
 * Stand-in for androidx.recyclerview:recyclerview-selection, which this machine's Maven mirror does
 * not serve. PrivateConversationAdapter only keeps a reference to one, so the type is all it needs.
 */
public abstract class SelectionTracker<K> {
}
