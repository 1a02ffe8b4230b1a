/*
 * A WidgetItem whose entries can be changed. It starts as a copy of another item's entries
 * (WidgetItems.DEFAULT unless one is given), and putValue adds or replaces one key.
 */
package prefs;

public final class MutablePreferences extends WidgetItem {
    public MutablePreferences() {
        this(WidgetItems.DEFAULT);
    }

    public final void putValue(PreferenceKey key, Object value) {
        entries.put(key, value);
    }

    public MutablePreferences(WidgetItem other) {
        entries.putAll(other.entries);
    }
}
