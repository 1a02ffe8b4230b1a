/*
 * Holds shared Time bounds and a minute count in which hours 0 to 2 sort after 23.
 */
package app.time;

public abstract class TimeUtils {
    public static final Time MIN_TIME;
    public static final Time MAX_TIME;
    public static final Time THREE_O_CLOCK;

    static {
        MIN_TIME = new Time(0);
        // Integer.MAX_VALUE splits into 35791394 hours 7 minutes, and totalMinutes comes back as
        // 2147483647.
        MAX_TIME = new Time(2147483647);
        THREE_O_CLOCK = new Time(3, 0);
    }

    public static final int toNormalizedMinutes(Time time) {
        // Example: 01:30 counts as 25 * 60 + 30 = 1530, which is after 23:00 at 1380.
        return normalizedHours(time) * 60 + time.minutes;
    }

    // Hours 0..2 count as the late end of the previous day.
    public static final int normalizedHours(Time time) {
        int res = time.hours;
        switch (res) {
            case 0:
            case 1:
            case 2:
                res += 24;
                break;
        }

        return res;
    }
}
