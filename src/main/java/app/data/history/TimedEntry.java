/*
 * Base for timestamped history entries. The timestamp is set once at construction, from the clock
 * for new entries or from decoded data, and each subclass serializer writes it as element 0
 * through writeSelf.
 */
package app.data.history;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;

import util.Lazies;

import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * History entry carrying the time it was created.
 */
@Serializable
public abstract class TimedEntry {
    public static final TimedEntryCompanion Companion = new TimedEntryCompanion();
    /**
     * TimedEntryCompanion reads this as a Lazy, so the serializer is created on first request.
     */
    public static final Object lazySerializer = Lazies.create(2, new SerializerInitializer(0));

    public final long timestamp;

    public TimedEntry() {
        this.timestamp = System.currentTimeMillis();
    }

    public TimedEntry(int n, long timestamp) {
        // Bit 1 of the mask means element 0 was decoded; without it the passed value is ignored
        // and the clock is read.
        if ((n & 1) == 0)
            this.timestamp = System.currentTimeMillis();
        else
            this.timestamp = timestamp;
    }

    // Writes the timestamp unless defaults are skipped and it equals the current time.
    public static void writeSelf(TimedEntry self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.timestamp != System.currentTimeMillis()) {
            output.encodeLongElement(serialDesc, 0, self.timestamp);
        }
    }
}
