/*
 * Converts TimetableUpdateCheckMetadata to and from a kotlinx.serialization structure of two
 * required elements. Element 0 is lastUpdateCheckMillis, written as a long, and element 1 is
 * checksCountWithinPeriod, written as an int. deserialize reads elements in any order, notes each
 * one in a bit mask, then passes the mask, count and time to the mask constructor, which rejects
 * input that lacks either element.
 */
package app.coroutines;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import E8.K_2;
import E8.P;
import E8.b0_2;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class TimetableUpdateCheckMetadataSerializer implements GeneratedSerializer {

    public static final TimetableUpdateCheckMetadataSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        TimetableUpdateCheckMetadataSerializer serializer = new TimetableUpdateCheckMetadataSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.p.barbuses.data.datasource.datastore.LocalDataUpdatesMetadataDatastore.TimetableUpdateCheckMetadata", serializer, 2);
        // Name-based formats emit the element names a and b, not the field names, so renaming or
        // reordering them changes the stored form.
        serialDescriptor.addElement("a", false);
        serialDescriptor.addElement("b", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] { P.a, K_2.a };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        int index;
        int seenMask = 0;
        int elementIndex = 1;
        int checksCountWithinPeriod = 0;
        long lastUpdateCheckMillis = 0;
        // elementIndex is only the exit flag, cleared when decodeElementIndex returns -1, the
        // library's CompositeDecoder.DECODE_DONE.
        while (elementIndex != 0) {
            index = composite.decodeElementIndex(desc);
            if (index == -1) {
                elementIndex = 0;
            } else if (index == 0) {
                lastUpdateCheckMillis = composite.decodeLongElement(desc, 0);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // Any index past 1 lies outside the descriptor and aborts decoding.
                    throw new UnknownFieldException(index);
                }
                checksCountWithinPeriod = composite.decodeIntElement(desc, 1);
                seenMask |= 2;
            }
        }
        composite.endStructure(desc);
        // The count comes before the time to match the mask constructor's parameter order. Absent
        // elements stay 0 but leave their mask bit clear, so the constructor rejects them.
        return new TimetableUpdateCheckMetadata(seenMask, checksCountWithinPeriod, lastUpdateCheckMillis);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TimetableUpdateCheckMetadata metadata = (TimetableUpdateCheckMetadata) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        CompositeEncoder elementEncoder = composite;
        // Both elements are always written in index order, so encoded output always passes the
        // required-element check on read.
        elementEncoder.encodeLongElement(desc, 0, metadata.lastUpdateCheckMillis);
        elementEncoder.encodeIntElement(desc, 1, metadata.checksCountWithinPeriod);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return b0_2.b;
    }
}
