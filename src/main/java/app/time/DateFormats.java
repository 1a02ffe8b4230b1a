/*
 * Shares one medium-style date formatter; 2 is DateFormat.MEDIUM.
 */
package app.time;

import java.text.DateFormat;

public abstract class DateFormats {
    public static final DateFormat mediumDateFormat;

    static {
        mediumDateFormat = DateFormat.getDateInstance(2);
    }
}
