/*
 * Carries a font weight adjustment that Measurer.resolve adds to a requested weight. Two
 * interceptors are equal exactly when their adjustments match, and the adjustment itself is the
 * hash code.
 */
package font;

import text.RouteIdTable;

public final class FontResolveInterceptor {
    public final int fontWeightAdjustment;

    public FontResolveInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontResolveInterceptor)) {
            return false;
        }
        return this.fontWeightAdjustment == ((FontResolveInterceptor) other).fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return this.fontWeightAdjustment;
    }

    @Override
    public final String toString() {
        // Builds text such as AndroidFontResolveInterceptor(fontWeightAdjustment=100), with the
        // closing parenthesis appended as a char.
        return RouteIdTable.appendAndBuild(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
    }
}
