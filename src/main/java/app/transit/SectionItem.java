/*
 * Base for the list entries of a section; each subclass supplies the key.
 */
package app.transit;

public abstract class SectionItem {
    public SectionItem(String key) {}

    public abstract Object getKey();
}
