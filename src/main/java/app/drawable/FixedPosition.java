/*
 * Wraps one float position as a BrushSpec, passing 0 to the superclass, and gives it value
 * equality.
 */
package app.drawable;

import brush.BrushSpec;

/** A fixed position value. */
public final class FixedPosition extends BrushSpec {

    public final float value;

    public FixedPosition(float value) {
        super(0);
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FixedPosition)) return false;

        FixedPosition that = (FixedPosition) other;
        return Float.compare(value, that.value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(value);
    }

    @Override
    public String toString() {
        // Prints the same text as FixedLength, so the string alone does not tell the two apart.
        return "Fixed(value=" + value + ')';
    }
}
