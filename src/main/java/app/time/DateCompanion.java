/*
 * Builds an OrdinalDate from a java.util.Calendar and supplies DateAsLongSerializer as its
 * serializer. Calendar.get reads each field in the calendar's own time zone. The zero-based month
 * is shifted to 1 to 12. DAY_OF_WEEK, which runs from SUNDAY = 1 to SATURDAY = 7, maps onto the
 * DayOfWeek constants. Any other month or weekday value throws IllegalStateException.
 */
package app.time;

import java.util.Calendar;

import kotlinx.serialization.KSerializer;

public final class DateCompanion {
    public final KSerializer serializer() {
        return DateAsLongSerializer.INSTANCE;
    }

    public static OrdinalDate fromCalendar(Calendar date) {
        int y = date.get(Calendar.YEAR);
        int dayOfYear = date.get(Calendar.DAY_OF_YEAR);
        // Calendar months are zero-based, OrdinalDate months start at 1
        int month = date.get(Calendar.MONTH);
        int m;
        switch (month) {
            case 0:
                m = 1;
                break;
            case 1:
                m = 2;
                break;
            case 2:
                m = 3;
                break;
            case 3:
                m = 4;
                break;
            case 4:
                m = 5;
                break;
            case 5:
                m = 6;
                break;
            case 6:
                m = 7;
                break;
            case 7:
                m = 8;
                break;
            case 8:
                m = 9;
                break;
            case 9:
                m = 10;
                break;
            case 10:
                m = 11;
                break;
            case 11:
                m = 12;
                break;
            // Reached only for month values outside 0 to 11, such as Calendar.UNDECIMBER (12).
            default:
                throw new IllegalStateException("Unknown m=" + month);
        }
        int d = date.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
        DayOfWeek dow;
        switch (dayOfWeek) {
            case 1:
                dow = DayOfWeek.Sunday;
                break;
            case 2:
                dow = DayOfWeek.Monday;
                break;
            case 3:
                dow = DayOfWeek.Tuesday;
                break;
            case 4:
                dow = DayOfWeek.Wednesday;
                break;
            case 5:
                dow = DayOfWeek.Thursday;
                break;
            case 6:
                dow = DayOfWeek.Friday;
                break;
            case 7:
                dow = DayOfWeek.Saturday;
                break;
            default:
                throw new IllegalStateException("Unknown calendar DOW=" + dayOfWeek);
        }
        // Example: Friday 1 March 2024 gives dayOfYear 61, MONTH 2 mapped to 3, and DAY_OF_WEEK 6
        // mapped to Friday. The argument order matches DateAsLongSerializer.deserialize.
        OrdinalDate ordinalDate = new OrdinalDate(y, dayOfYear, m, d, dow);
        return ordinalDate;
    }
}
