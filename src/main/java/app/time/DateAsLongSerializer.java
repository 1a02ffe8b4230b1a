/*
 * Turns an OrdinalDate into one long and back. Year, day of year, month, day of month and the
 * day-of-week raw value each go into a fixed bit range. Decoding shifts each range down and
 * narrows it with a cast to short or byte. The descriptor marks the value as a primitive LONG.
 */
package app.time;

import descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import serialfactory.Descriptors;
import kotlinx.serialization.KSerializer;
import app.util.MiscUtils;

public final class DateAsLongSerializer
        implements KSerializer {

    public static final SerialDescriptor descriptor = Descriptors.primitive(
            "com.example.p.barbuses.data.time.DateAsLongSerializer",
            PrimitiveKind.LONG);

    public static final DateAsLongSerializer INSTANCE = new DateAsLongSerializer();

    @Override
    public void serialize(Encoder encoder, Object value) {
        OrdinalDate ordinalDate = (OrdinalDate) value;
        int y = ordinalDate.year;
        int d = ordinalDate.dayOfYear;
        int m = ordinalDate.month;
        int _d = ordinalDate.dayOfMonth;
        DayOfWeek dow = ordinalDate.dayOfWeek;
        // year from bit 40, day of year from bit 24, then month, day of month and day of week one byte each
        long v = ((long) y << 40) | ((long) d << 24)
                | ((long) m << 16) | ((long) _d << 8) | dow.rawValue;
        encoder.encodeLong(v);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        long packed = decoder.decodeLong();
        // Example: year 2024, day 60, month 2, day 29 and raw value r pack as 2024<<40 | 60<<24 |
        // 2<<16 | 29<<8 | r. Here (short)(packed>>40) keeps the low 16 bits, giving 2024, and
        // (short)(packed>>24) gives 60.
        short y = (short) (packed >> 40);
        short d = (short) (packed >> 24);
        byte m = (byte) (packed >> 16);
        byte _d = (byte) (packed >> 8);
        DayOfWeek dow = MiscUtils.toDayOfWeek((byte) packed);
        return new OrdinalDate(y, d, m, _d, dow);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
