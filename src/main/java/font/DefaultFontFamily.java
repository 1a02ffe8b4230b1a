/*
 * Font family for the default face; only its toString text sets it apart.
 */
package font;

public final class DefaultFontFamily extends FontFamily {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
