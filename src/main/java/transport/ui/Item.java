/*
 * Base for list entries: stores a key; subclasses define getKey.
 */
package transport.ui;

public abstract class Item {
    public final Object key;

    public Item(Object key) {
        this.key = key;
    }

    public abstract Object getKey();
}
