/*
 * Holds shared, ready-made parser and converter instances as constants, so callers reuse one
 * configured SolidColors, UrlConverter or SessionAdapter for each purpose instead of building new
 * ones.
 */
package app.json;

import app.update.SessionAdapter;
import app.urls.UrlConverter;
import app.values.SolidColors;

public abstract class Converters {
    public static final SolidColors NUMBER_PARSER = new SolidColors(12);
    public static final SolidColors BOOLEAN_PARSER = new SolidColors(15);
    public static final SolidColors COLOR_PARSER = new SolidColors(16);
    public static final SolidColors DOUBLE_PARSER = new SolidColors(14);
    public static final UrlConverter URL_PARSER = new UrlConverter();
    public static final SolidColors INTEGER_PARSER = new SolidColors(13);
    public static final SessionAdapter ENUM_PARSER = new SessionAdapter(13);
}
