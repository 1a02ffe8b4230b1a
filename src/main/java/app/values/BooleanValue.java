/*
 * Holds a named boolean as a list item, and getName returns the fixed name given at construction.
 */
package app.values;

public final class BooleanValue extends ListItem {

    public final String name;
    public boolean value;

    public BooleanValue(String name, boolean initialValue) {
        this.name = name;
        value = initialValue;
    }

    @Override
    public final String getName() {
        return name;
    }
}
