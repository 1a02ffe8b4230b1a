/*
 * Builds a DateTime from a Calendar or from Calendar.getInstance() for the current moment. Only
 * hour of day and minute are kept; seconds and milliseconds are dropped.
 */
package app.time;

import java.util.Calendar;

import kotlinx.serialization.KSerializer;

public final class DateTimeCompanion {
    public final KSerializer serializer() {
        return DateTimeSerializer.INSTANCE;
    }

    public static DateTime now() {
        return fromCalendar(Calendar.getInstance());
    }

    public static DateTime fromCalendar(Calendar calendar) {
        OrdinalDate d = DateCompanion.fromCalendar(calendar);
        Time t = new Time(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        return new DateTime(d, t);
    }
}
