/*
 * Wraps an IntValue as a SettingValue whose equality defers to the wrapped IntValue's equals.
 */
package app.flow;

public final class NestedValue implements SettingValue {
    public final IntValue wrapped;

    public NestedValue(IntValue intValue) {
        this.wrapped = intValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NestedValue)) {
            return false;
        }
        NestedValue nestedValue = (NestedValue) obj;
        return this.wrapped.equals(nestedValue.wrapped);
    }

    public final int hashCode() {
        // Adds a fixed constant to the inner int, so value 5 gives 1655832705; int addition wraps
        // silently on overflow.
        return this.wrapped.value + 1655832700;
    }
}
