/*
 * Holds one int as a SettingValue compared by value alone; null or any object that is not an
 * IntValue is unequal.
 */
package app.flow;

public final class IntValue implements SettingValue {
    public final int value;

    public IntValue(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntValue)) {
            return false;
        }
        int i = ((IntValue) obj).value;
        int i2 = this.value;
        if (i2 != i) {
            z = false;
        }
        return z;
    }

    /**
     * The hash is the int itself, so 7 hashes to 7.
     */
    public final int hashCode() {
        return this.value;
    }
}
