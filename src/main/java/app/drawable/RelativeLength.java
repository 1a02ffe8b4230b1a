/*
 * Wraps one float relative length as an AppUtils with value equality, in parallel with
 * FixedLength.
 */
package app.drawable;

import app.ui.compose.AppUtils;

public final class RelativeLength extends AppUtils {
    public final float value;

    public RelativeLength(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeLength)) return false;

        RelativeLength that = (RelativeLength) other;
        // Float.compare treats NaN as equal to itself and 0.0f as distinct from -0.0f, in step
        // with floatToIntBits in hashCode.
        return Float.compare(value, that.value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(value);
    }

    @Override
    public String toString() {
        return "Relative(value=" + value + ')';
    }
}
