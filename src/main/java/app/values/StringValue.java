/*
 * Named string list item with no setter, so any change to value is a plain field write that never
 * calls notifyChanged.
 */
package app.values;

@SuppressWarnings("unused")
public final class StringValue extends ListItem {

    public final String name;
    public String value;

    public StringValue(String name, String initialValue) {
        this.name = name;
        value = initialValue;
    }

    @Override
    public final String getName() {
        return name;
    }
}
