/*
 * Wraps an int font synthesis option and names it: 0 is None, 1 All, 2 Weight, 3 Style, and any
 * other value Invalid. Equality and hashing depend only on the int.
 */
package font;

public final class FontSynthesis {
    public final int value;

    public FontSynthesis(int value) {
        this.value = value;
    }

    public static final boolean matchesOption(int optionValue, int none) {
        return optionValue == none;
    }

    public static String optionName(int synthesisOption) {
        // The codes are tested in order and fall through to Invalid, so 4 or -1 print as Invalid.
        String optionName = matchesOption(synthesisOption, 0) ? "None" : matchesOption(synthesisOption, 1) ? "All" : matchesOption(synthesisOption, 2) ? "Weight" : matchesOption(synthesisOption, 3) ? "Style" : "Invalid";
        return optionName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FontSynthesis)) {
            return false;
        }
        int ownValue = this.value;
        int otherValue = ((FontSynthesis) obj).value;
        return ownValue == otherValue;
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        return optionName(value);
    }
}
