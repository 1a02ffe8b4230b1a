/*
 * Immutable hours-and-minutes value. The constructor carries whole hours out of the minutes and
 * caches totalMinutes. Comparison goes by hours, then minutes; equals and hashCode use the same
 * two fields. Serialization goes through TimeAsIntSerializer as a single minute count.
 */
package app.time;

import java.util.Arrays;

import kotlinx.serialization.Serializable;

@Serializable(
        with = TimeAsIntSerializer.class
)
public final class Time
        implements Comparable<Time> {

    public final int hours;
    public final int minutes;
    public final int totalMinutes;

    @Override
    public int compareTo(Time t) {
        int otherHours = t.hours;
        if (this.hours <= otherHours) {
            if (this.hours >= otherHours) {
                // Hours are equal here, so minutes decide: 10:05 against 10:30 gives -1.
                return this.minutes > t.minutes ? 1 : this.minutes >= t.minutes ? 0 : -1;
            } else {
                return -1;
            }
        } else {
            return 1;
        }
    }

    public final Time minus(Time another) {
        int dh = this.hours - another.hours;
        // Borrows an hour when minutes would go negative. 10:05 minus 08:30 gives dm = 60 - 30 + 5
        // = 35 and dh = 2 - 1 = 1, so 01:35. A larger subtrahend gives negative hours, as in 08:00
        // minus 09:00, which gives -1:00.
        int dm = this.minutes < another.minutes ? 60 - another.minutes + this.minutes : this.minutes - another.minutes;
        if (this.minutes < another.minutes) {
            --dh;
        }

        return new Time(dh, dm);
    }

    public final Time plus(Time another) {
        int h = this.hours + another.hours;
        int m = this.minutes + another.minutes;
        // A sum of exactly 60 is left for the constructor: 10:30 plus 00:30 builds Time(10, 60),
        // which becomes 11:00.
        if (m > 60) {
            h += 1;
            m -= 60;
        }

        return new Time(h, m);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Time)) {
            return false;
        } else {
            Time time;
            same:
            {
                time = (Time) other;
                if (this.hours == time.hours) {
                    if (this.minutes == time.minutes) {
                        break same;
                    }
                }

                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.hours * 31 + this.minutes;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        String format = "%02d";
        // Each part is padded to two digits, so 9 hours 5 minutes prints "09:05".
        return builder.append(String.format(format, Arrays.copyOf(new Object[]{hours}, 1))).append(":").append(String.format(format, Arrays.copyOf(new Object[]{minutes}, 1))).toString();
    }

    public Time(int totalMinutes) {
        // Example: 125 minutes gives Time(2, 5).
        this(totalMinutes / 60, totalMinutes % 60);
    }

    public Time(int hours, int minutes) {
        // Whole hours in minutes move into hours: Time(1, 75) becomes 2:15 with totalMinutes 135.
        // Java's / and % truncate toward zero, so negative minutes stay negative.
        hours += minutes / 60;
        minutes %= 60;
        this.hours = hours;
        this.minutes = minutes;
        this.totalMinutes = hours * 60 + minutes;
    }

    public static final TimeCompanion Companion = new TimeCompanion();
}
