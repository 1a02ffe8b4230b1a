/*
 * Wraps an int style code that prints as Normal for 0, Italic for 1 and Invalid for anything else.
 * Equality and hash depend only on that code.
 */
package font;

public final class FontStyle {
    public final int value;

    public FontStyle(int value) {
        this.value = value;
    }

    /**
     * Plain int equality, used to test a style code against a known constant such as 0 or 1.
     */
    public static final boolean matchesStyle(int styleValue, int normal) {
        return styleValue == normal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FontStyle)) {
            return false;
        }
        final int value = this.value;
        final int styleValue = ((FontStyle) obj).value;
        return value == styleValue;
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        final int styleValue = value;
        String str = matchesStyle(styleValue, 0) ? "Normal" : matchesStyle(styleValue, 1) ? "Italic" : "Invalid";
        return str;
    }
}
