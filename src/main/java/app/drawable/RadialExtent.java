/*
 * Holds an int type code as a BrushSpec, passing 0 to the superclass, with equality and hashing on
 * type alone.
 */
package app.drawable;

import brush.BrushSpec;
import hashing.HashUtils;

public final class RadialExtent extends BrushSpec {
    public final int type;

    public RadialExtent(int type) {
        super(0);
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RadialExtent)) return false;

        RadialExtent that = (RadialExtent) other;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        return HashUtils.hash(type);
    }

    @Override
    public String toString() {
        String typeName;
        // Codes 1 to 4 print their names; any other code, including 0, prints null, and the prefix
        // is Relative, as in RelativeLength.
        switch (type) {
            case 1: typeName = "NEAREST_CORNER"; break;
            case 2: typeName = "FARTHEST_CORNER"; break;
            case 3: typeName = "NEAREST_SIDE"; break;
            case 4: typeName = "FARTHEST_SIDE"; break;
            default: typeName = "null"; break;
        }
        return "Relative(type=" + typeName + ')';
    }
}
