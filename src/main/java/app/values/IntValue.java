/*
 * Named int list item whose setValue stores a new value and calls notifyChanged(this) only when it
 * differs from the current one.
 */
package app.values;

public final class IntValue extends ListItem {

    public final String name;
    public int value;

    public IntValue(String name, int initialValue) {
        this.name = name;
        value = initialValue;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Writing the public field directly skips notifyChanged.
     */
    public final void setValue(int v) {
        if (value == v) return;

        value = v;
        notifyChanged(this);
    }
}
