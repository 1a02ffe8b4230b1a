/*
 * Pairs an OrdinalDate with a Time. DateTimeSerializer builds it through the mask constructor,
 * which rejects data that lacks either field. copy sets one field and keeps the other.
 */
package app.time;

import internal.PluginHelpers;
import kotlinx.serialization.Serializable;

@Serializable
public final class DateTime {

    public final OrdinalDate date;
    public final Time time;

    public DateTime(OrdinalDate date, Time time) {
        this.date = date;
        this.time = time;
    }

    // Used by the generated serializer; both fields must have been decoded.
    public DateTime(int seenMask, OrdinalDate date, Time time) {
        // Bit 0 marks the date as seen and bit 1 the time; a mask of 1 (time missing) or 2 (date
        // missing) reports the missing field.
        if (3 != (seenMask & 3)) {
            PluginHelpers.throwMissingFieldException(seenMask, 3, DateTimeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.date = date;
        this.time = time;
    }

    @Override
    public String toString() {
        return "Date=" + this.date + "; Time=" + this.time;
    }

    public static DateTime copy(DateTime pkg, OrdinalDate date, Time time, int mask) {
        // A set mask bit keeps pkg's field and ignores the argument. Example: copy(dt, null, t, 1)
        // keeps dt.date and takes t.
        if ((mask & 1) != 0) {
            date = pkg.date;
        }

        if ((mask & 2) != 0) {
            time = pkg.time;
        }

        return new DateTime(date, time);
    }

    public static final DateTimeCompanion Companion = new DateTimeCompanion();

    /** Now, as Kotlin callers ask for it (DateTime.now()). */
    public static DateTime now() {
        return Companion.now();
    }
}
