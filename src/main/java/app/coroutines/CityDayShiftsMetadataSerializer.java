/*
 * Converts CityDayShiftsMetadata to and from any kotlinx.serialization format as a two-element
 * structure. Element 0 carries lastUpdateCheckMillis and element 1 carries dataVersionMillis, both
 * written as longs. The shared descriptor, built once at class load, fixes these indices and marks
 * both elements as required. deserialize accepts the elements in any order, records which ones
 * arrived in a bit mask and leaves the completeness check to the CityDayShiftsMetadata mask
 * constructor.
 */
package app.coroutines;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import E8.P;
import E8.b0_2;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class CityDayShiftsMetadataSerializer implements GeneratedSerializer {

    public static final CityDayShiftsMetadataSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        CityDayShiftsMetadataSerializer serializer = new CityDayShiftsMetadataSerializer();
        INSTANCE = serializer;
        // Name-based formats such as JSON emit the element names a and b, not the field names, so
        // renaming or reordering them changes the encoded form.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.p.barbuses.data.datasource.datastore.LocalDataUpdatesMetadataDatastore.CityDayShiftsMetadata", serializer, 2);
        serialDescriptor.addElement("a", false);
        serialDescriptor.addElement("b", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer p = P.a;
        return new KSerializer[] { p, p };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        long lastUpdateCheckMillis = 0;
        long dataVersionMillis = 0;
        // elementIndex is only the loop flag. It drops to 0 when decodeElementIndex returns -1,
        // the library's CompositeDecoder.DECODE_DONE.
        int elementIndex = 1;
        int seenMask = 0;
        while (elementIndex != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                elementIndex = 0;
            } else {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 lies outside the two-element descriptor and
                        // aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                    dataVersionMillis = composite.decodeLongElement(desc, 1);
                    seenMask |= 2;
                } else {
                    lastUpdateCheckMillis = composite.decodeLongElement(desc, 0);
                    seenMask |= 1;
                }
            }
        }
        composite.endStructure(desc);
        // Missing elements stay 0 here, but their mask bit stays clear. For input holding only
        // element 1 the mask is 2, and the constructor rejects it instead of using the 0.
        return new CityDayShiftsMetadata(seenMask, lastUpdateCheckMillis, dataVersionMillis);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CityDayShiftsMetadata city = (CityDayShiftsMetadata) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        CompositeEncoder elementEncoder = composite;
        // Both elements are always written, in index order, so encoded output always passes the
        // required-element check on read.
        elementEncoder.encodeLongElement(desc, 0, city.lastUpdateCheckMillis);
        elementEncoder.encodeLongElement(desc, 1, city.dataVersionMillis);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return b0_2.b;
    }
}
