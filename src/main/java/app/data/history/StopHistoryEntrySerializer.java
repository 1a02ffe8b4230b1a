/*
 * Converts StopHistoryEntry to and from two elements: an optional timestamp at 0 and the stop at
 * 1. Decoding reads elements as the decoder reports them, builds a bit mask and lets the entry's
 * constructors check it. Encoding defers the timestamp to TimedEntry's writeSelf and writes the
 * stop code wrapped in a SortKey.
 */
package app.data.history;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.timetable.model.SortKey;
import app.timetable.model.StopIdSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import internal.SerializationHelpers;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class StopHistoryEntrySerializer implements GeneratedSerializer {
    public static final StopHistoryEntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // The slot order matches the descriptor indices: timestamp, then stop.
        return new KSerializer[]{LongSerializer.INSTANCE, StopIdSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        var descriptor = StopHistoryEntrySerializer.descriptor;
        var input = decoder.beginStructure(descriptor);
        SortKey sortKey = null;
        long timestamp = 0;
        int mask = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop; 0 sets bit 1 and 1 sets bit 2; any other index throws
            // UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    } else {
                        sortKey = (SortKey) input.decodeSerializableElement(descriptor, 1, StopIdSerializer.INSTANCE, sortKey);
                        mask |= 2;
                    }
                } else {
                    timestamp = input.decodeLongElement(descriptor, 0);
                    mask |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(descriptor);
        // A missing stop leaves sortKey null and the mask without bit 2, so the constructor fails
        // before it reads stopId.id.
        return new StopHistoryEntry(mask, timestamp, sortKey);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        var entry = (StopHistoryEntry) value;
        var descriptor = StopHistoryEntrySerializer.descriptor;
        var output = encoder.beginStructure(descriptor);
        StopHistoryEntryCompanion companion = StopHistoryEntry.Companion;
        // writeSelf is TimedEntry's static method reached through the subclass; it may skip
        // element 0.
        StopHistoryEntry.writeSelf(entry, output, descriptor);
        // The stored short is wrapped in a new SortKey because StopIdSerializer handles SortKey
        // values.
        output.encodeSerializableElement(descriptor, 1, StopIdSerializer.INSTANCE, new SortKey(entry.stopCode));
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return SerializationHelpers.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        StopHistoryEntrySerializer serializer = new StopHistoryEntrySerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginDescriptor;
        pluginDescriptor = new PluginGeneratedSerialDescriptor("com.sampledev.p.barbuses.data.history.StopHistoryEntry", serializer, 2);
        // true marks the timestamp optional, matching writeSelf's ability to skip it; the stop
        // element is required.
        pluginDescriptor.addElement("z", true);
        pluginDescriptor.addElement("a", false);
        descriptor = pluginDescriptor;
    }
}
