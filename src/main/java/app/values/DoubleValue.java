/*
 * Named double list item whose setValue calls notifyChanged(this) only when the new value differs
 * from the stored one.
 */
package app.values;

public final class DoubleValue extends ListItem {

    public final String name;
    public double value;

    public DoubleValue(String name, double initialValue) {
        this.name = name;
        value = initialValue;
    }

    @Override
    public final String getName() {
        return name;
    }

    public final void setValue(double v) {
        // Because this uses ==, a NaN argument always counts as a change, and a switch between 0.0
        // and -0.0 never does.
        if (value == v) return;

        value = v;
        notifyChanged(this);
    }
}
