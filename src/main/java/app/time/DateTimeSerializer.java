/*
 * Serializes DateTime as a two-element structure. Element 0, named "a", holds the date through
 * DateAsLongSerializer, and element 1, named "b", holds the time through TimeAsIntSerializer.
 * Decoding reads the element indices the decoder reports until it reports -1. A bitmask records
 * which elements arrived, and the DateTime constructor rejects an incomplete one. The static
 * initializer creates INSTANCE first because the descriptor is built around that serializer.
 */
package app.time;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import internal.PluginHelpers;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class DateTimeSerializer
        implements GeneratedSerializer {

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{DateAsLongSerializer.INSTANCE,
                TimeAsIntSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DateTimeSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Stays true until the decoder reports that no elements remain.
        boolean containsSentinelValue = true;
        OrdinalDate date = null;
        Time time = null;

        int i = 0;
        int index;

        while (containsSentinelValue) {
            index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE.
                case -1:
                    containsSentinelValue = false;
                    break;
                case 0x00:
                    // The earlier value is passed back in. A repeated element is decoded again and
                    // replaces it, while its mask bit simply stays set.
                    date = (OrdinalDate) compositeDecoder.decodeSerializableElement(descriptor, 0, DateAsLongSerializer.INSTANCE, date);
                    i |= 1;
                    break;
                case 0x01:
                    time = (Time) compositeDecoder.decodeSerializableElement(descriptor, 1, TimeAsIntSerializer.INSTANCE, time);
                    i |= 2;
                    break;
                // Any index other than 0 or 1 aborts decoding.
                default:
                    throw new UnknownFieldException(index);
            }
        }

        compositeDecoder.endStructure(descriptor);
        // Example: input with only element 1 leaves i = 2, so the constructor reports the date as
        // missing.
        return new DateTime(i, date, time);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        DateTime dateTime = (DateTime) value;
        SerialDescriptor descriptor = DateTimeSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        CompositeEncoder elementEncoder = compositeEncoder;
        // Indices 0 and 1 here must match the element order given to the descriptor.
        elementEncoder.encodeSerializableElement(descriptor, 0, DateAsLongSerializer.INSTANCE, dateTime.date);
        elementEncoder.encodeSerializableElement(descriptor, 1, TimeAsIntSerializer.INSTANCE, dateTime.time);
        compositeEncoder.endStructure(descriptor);
    }

    private static final SerialDescriptor descriptor;

    public static final DateTimeSerializer INSTANCE;

    static {
        DateTimeSerializer serializer = new DateTimeSerializer();
        INSTANCE = serializer;
        // The 2 is the element count and must equal the number of addElement calls.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.example.p.barbuses.data.time.DateTime", (GeneratedSerializer) serializer, 2);
        // false marks each element as required. The names "a" and "b" are what appears in encoded
        // data, so renaming them breaks reading existing data.
        descriptorBuilder.addElement("a", false);
        descriptorBuilder.addElement("b", false);
        descriptor = descriptorBuilder;
    }
}
