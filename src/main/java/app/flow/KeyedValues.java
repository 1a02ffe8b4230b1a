/*
 * Pairs an int key with an object array as a SettingValue. It equals another only when both keys
 * match and the two arrays match element by element.
 */
package app.flow;

import java.util.Arrays;

public final class KeyedValues implements SettingValue {
    public final int key;
    public final Object[] values;

    public KeyedValues(int i, Object[] objArr) {
        this.key = i;
        this.values = objArr;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyedValues)) {
            return false;
        }
        KeyedValues keyedValues = (KeyedValues) obj;
        int i = keyedValues.key;
        int i2 = this.key;
        if (i2 != i) {
            return false;
        }
        return Arrays.equals(this.values, keyedValues.values);
    }

    public final int hashCode() {
        // Example: key 2 with an empty array gives Arrays.hashCode 1 plus 62, so 63.
        return Arrays.hashCode(this.values) + (this.key * 31);
    }
}
