/*
 * Converts RouteEvent to and from three elements: timestamp at 0, route at 1 and direction at 2.
 * Decoding collects elements in whatever order the decoder reports them, records each in a bit
 * mask and leaves the presence checks to RouteEvent and TimedEntry. Encoding lets TimedEntry
 * decide about the timestamp, then writes route and direction, wrapping the stored short back in a
 * RouteRef.
 */
package app.data.history;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.timetable.model.RouteIdSerializer;
import app.timetable.model.RouteRef;
import app.timetable.model.TransportType;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import internal.SerializationHelpers;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class RouteHistoryEntrySerializer implements GeneratedSerializer {
    public static final RouteHistoryEntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // The slot order matches the descriptor indices. The route serializer comes from
        // RouteEvent's array so both directions use the same one.
        return new KSerializer[]{LongSerializer.INSTANCE, RouteEvent.serializers[1], RouteIdSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        var descriptor = RouteHistoryEntrySerializer.descriptor;
        var input = decoder.beginStructure(descriptor);
        var serializers = RouteEvent.serializers;
        long timestamp = 0;
        TransportType route = null;
        RouteRef direction = null;
        boolean reading = true;
        int mask = 0;
        while (reading) {
            // -1 ends the loop; 0, 1 and 2 each read one element and set bit 1, 2 or 4; any other
            // index throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        } else {
                            direction = (RouteRef) input.decodeSerializableElement(descriptor, 2, RouteIdSerializer.INSTANCE, direction);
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
        // With no timestamp in the input the mask is 6. RouteEvent accepts that, and TimedEntry
        // stamps the entry with the current time instead of 0.
        return new RouteEvent(mask, timestamp, route, direction);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        var entry = (RouteEvent) value;
        var descriptor = RouteHistoryEntrySerializer.descriptor;
        var output = encoder.beginStructure(descriptor);
        RouteHistoryEntryCompanion companion = RouteEvent.Companion;
        // This may leave out element 0, which is why the descriptor marks it optional.
        TimedEntry.writeSelf(entry, output, descriptor);
        output.encodeSerializableElement(descriptor, 1, RouteEvent.serializers[1], entry.route);
        // direction is stored as a short, so it is wrapped in a new RouteRef for the id
        // serializer.
        output.encodeSerializableElement(descriptor, 2, RouteIdSerializer.INSTANCE, new RouteRef(entry.direction));
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return SerializationHelpers.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        RouteHistoryEntrySerializer serializer = new RouteHistoryEntrySerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginDescriptor;
        pluginDescriptor = new PluginGeneratedSerialDescriptor("com.sampledev.p.barbuses.data.history.RouteHistoryEntry", serializer, 3);
        // true makes the timestamp optional, so entries written without it still decode; the other
        // two elements are required.
        pluginDescriptor.addElement("z", true);
        pluginDescriptor.addElement("a", false);
        pluginDescriptor.addElement("b", false);
        descriptor = pluginDescriptor;
    }
}
