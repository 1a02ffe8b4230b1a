/*
 * Converts FindRoutesHistoryEntry to and from kotlinx.serialization's structured form as six
 * elements, indexed 0 to 5 in field order. serialize writes every element in that order.
 * deserialize accepts elements in whatever order the decoder reports them, marks each one seen in
 * a bit mask and hands the mask to the entry's constructor, which rejects any entry missing a
 * field. The single instance and its descriptor are built together in the static block.
 */
package app.data.history;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.time.DateTime;
import app.time.DateTimeSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import internal.SerializationHelpers;
import internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.Set;

public final class FindRoutesHistoryEntrySerializer implements GeneratedSerializer {
    public static final FindRoutesHistoryEntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // The order must match the descriptor indices; slot 3 reuses the entry's own collection
        // serializer so both directions agree on the set format.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, DateTimeSerializer.INSTANCE, FindRoutesHistoryEntry.serializers[3], IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        var descriptor = FindRoutesHistoryEntrySerializer.descriptor;
        var input = decoder.beginStructure(descriptor);
        var serializers = FindRoutesHistoryEntry.serializers;
        String fromStop = null;
        String toStop = null;
        DateTime dateTime = null;
        Set routes = null;
        int limit = 0;
        boolean ascending = false;
        // reading stays nonzero until the decoder returns -1, meaning there are no more elements.
        int reading = 1;
        // Bit 1 << index is set for each element read; a complete entry ends at 63.
        int mask = 0;
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    fromStop = input.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    continue;
                case 1:
                    toStop = input.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    dateTime = (DateTime) input.decodeSerializableElement(descriptor, 2, DateTimeSerializer.INSTANCE, dateTime);
                    mask |= 4;
                    continue;
                case 3:
                    routes = (Set) input.decodeSerializableElement(descriptor, 3, serializers[3], routes);
                    mask |= 8;
                    continue;
                case 4:
                    limit = input.decodeIntElement(descriptor, 4);
                    mask |= 16;
                    continue;
                case 5:
                    mask |= 32;
                    ascending = input.decodeBooleanElement(descriptor, 5);
                    continue;
                default:
                    // An index outside 0 to 5 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Fields never seen stay null, 0 or false here; the constructor's mask check catches them
        // before they are stored.
        return new FindRoutesHistoryEntry(mask, fromStop, toStop, dateTime, routes, limit, ascending);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        var entry = (FindRoutesHistoryEntry) value;
        var descriptor = FindRoutesHistoryEntrySerializer.descriptor;
        var output = encoder.beginStructure(descriptor);
        // No default skipping happens here: each element is written even when it is false or zero,
        // matching a descriptor that marks none optional.
        output.encodeStringElement(descriptor, 0, entry.fromStop);
        output.encodeStringElement(descriptor, 1, entry.toStop);
        output.encodeSerializableElement(descriptor, 2, DateTimeSerializer.INSTANCE, entry.dateTime);
        output.encodeSerializableElement(descriptor, 3, FindRoutesHistoryEntry.serializers[3], entry.routes);
        output.encodeIntElement(descriptor, 4, entry.limit);
        output.encodeBooleanElement(descriptor, 5, entry.ascending);
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The entry type has no type parameters, so there are no parameter serializers.
        return SerializationHelpers.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        FindRoutesHistoryEntrySerializer serializer = new FindRoutesHistoryEntrySerializer();
        // INSTANCE is set before the descriptor is built, because the descriptor takes a reference
        // to this serializer.
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.sampledev.p.barbuses.data.history.FindRoutesHistoryEntry", serializer, 6);
        // Element names are single letters. Formats that write names store these, so renaming them
        // changes the encoded form and stops older stored entries from matching. The false flag
        // marks each element required.
        pluginDescriptor.addElement("a", false);
        pluginDescriptor.addElement("b", false);
        pluginDescriptor.addElement("c", false);
        pluginDescriptor.addElement("d", false);
        pluginDescriptor.addElement("e", false);
        pluginDescriptor.addElement("f", false);
        descriptor = pluginDescriptor;
    }
}
