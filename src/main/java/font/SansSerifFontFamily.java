/*
 * Font family for the sans-serif face; its toString prints FontFamily.SansSerif.
 */
package font;

public final class SansSerifFontFamily extends FontFamily {
    @Override
    public final String toString() {
        return "FontFamily.SansSerif";
    }
}
