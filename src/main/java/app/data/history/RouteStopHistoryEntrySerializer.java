/*
 * Converts EntryValue to and from four elements: timestamp at 0, route at 1, sequence at 2 and
 * stop index at 3. Decoding reads elements in the order the decoder reports them, sets bit 1 <<
 * index for each and passes the mask to EntryValue, whose constructor and TimedEntry's check which
 * elements were present. Encoding lets TimedEntry decide whether to write the timestamp and wraps
 * the two stored shorts back into RouteRef and SortKey for their id serializers.
 */
package app.data.history;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.timetable.model.RouteIdSerializer;
import app.timetable.model.RouteRef;
import app.timetable.model.SortKey;
import app.timetable.model.StopIdSerializer;
import app.timetable.model.TransportType;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import internal.SerializationHelpers;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class RouteStopHistoryEntrySerializer implements GeneratedSerializer {
    public static final RouteStopHistoryEntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // The slot order matches the descriptor indices. Sequence uses the route id serializer and
        // stop index uses the stop id serializer, the same pairs used when encoding.
        return new KSerializer[]{LongSerializer.INSTANCE, EntryValue.serializers[1], RouteIdSerializer.INSTANCE, StopIdSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        var descriptor = RouteStopHistoryEntrySerializer.descriptor;
        var input = decoder.beginStructure(descriptor);
        var serializers = EntryValue.serializers;
        long timestamp = 0;
        TransportType route = null;
        RouteRef sequence = null;
        SortKey stopIndex = null;
        boolean reading = true;
        int mask = 0;
        while (reading) {
            // The nested checks dispatch on the index: -1 ends the loop, 0 to 3 read one element
            // each, and anything else throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            } else {
                                stopIndex = (SortKey) input.decodeSerializableElement(descriptor, 3, StopIdSerializer.INSTANCE, stopIndex);
                                mask |= 8;
                            }
                        } else {
                            sequence = (RouteRef) input.decodeSerializableElement(descriptor, 2, RouteIdSerializer.INSTANCE, sequence);
                            mask |= 4;
                        }
                    } else {
                        route = (TransportType) input.decodeSerializableElement(descriptor, 1, serializers[1], route);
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
        // Example: timestamp, route and sequence present gives mask 7, which EntryValue rejects
        // because bit 8 is unset. Mask 14 is accepted, and the entry gets the current time.
        return new EntryValue(mask, timestamp, route, sequence, stopIndex);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        var entry = (EntryValue) value;
        var descriptor = RouteStopHistoryEntrySerializer.descriptor;
        var output = encoder.beginStructure(descriptor);
        RouteStopHistoryEntryCompanion companion = EntryValue.Companion;
        // This may leave out element 0; the descriptor marks it optional, so such output still
        // decodes.
        TimedEntry.writeSelf(entry, output, descriptor);
        output.encodeSerializableElement(descriptor, 1, EntryValue.serializers[1], entry.route);
        // Sequence and stop index are stored as shorts, so a new wrapper is created for each one
        // as it is written.
        output.encodeSerializableElement(descriptor, 2, RouteIdSerializer.INSTANCE, new RouteRef(entry.sequence));
        output.encodeSerializableElement(descriptor, 3, StopIdSerializer.INSTANCE, new SortKey(entry.stopIndex));
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return SerializationHelpers.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        RouteStopHistoryEntrySerializer serializer = new RouteStopHistoryEntrySerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginDescriptor;
        pluginDescriptor = new PluginGeneratedSerialDescriptor("com.sampledev.p.barbuses.data.history.RouteStopHistoryEntry", serializer, 4);
        // Only z, the timestamp, is optional; a, b and c must appear or the mask check in
        // EntryValue fails.
        pluginDescriptor.addElement("z", true);
        pluginDescriptor.addElement("a", false);
        pluginDescriptor.addElement("b", false);
        pluginDescriptor.addElement("c", false);
        descriptor = pluginDescriptor;
    }
}
