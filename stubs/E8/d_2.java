// Bridge: the minified kotlinx.serialization collection serializers (R8 merged them, told apart by
// kind): 0 is ListSerializer (ArrayListSerializer), 1 and 2 are SetSerializer (the hash and linked
// hash set serializers).
package E8;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public class d_2 implements KSerializer {
    private final KSerializer serializer;

    public d_2(KSerializer elementSerializer, int kind) {
        // Kinds 1 and 2, and any other nonzero kind, give SetSerializer, which decodes to a
        // LinkedHashSet, while kotlinx.serialization's HashSetSerializer builds a HashSet.
        this.serializer = kind == 0
                ? BuiltinSerializersKt.ListSerializer(elementSerializer)
                : BuiltinSerializersKt.SetSerializer(elementSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
