/*
 * Base type for font families that exposes the default and sans-serif singletons.
 */
package font;

public abstract class FontFamily {
    public static final DefaultFontFamily DEFAULT = new DefaultFontFamily();
    public static final SansSerifFontFamily SANS_SERIF = new SansSerifFontFamily();
}
