/*
 * Wraps one float length and gives it value equality.
 */
package app.drawable;

import app.ui.compose.AppUtils;

/** A fixed length value. */
public final class FixedLength extends AppUtils {
    public final float value;

    public FixedLength(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FixedLength)) return false;

        FixedLength that = (FixedLength) other;
        // Float.compare makes NaN equal to NaN and makes 0.0f differ from -0.0f, which matches
        // floatToIntBits in hashCode.
        return Float.compare(value, that.value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(value);
    }

    @Override
    public String toString() {
        return "Fixed(value=" + value + ')';
    }
}
