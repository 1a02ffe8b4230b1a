// Bridge: the minified kotlinx.serialization map serializers (R8 merged LinkedHashMapSerializer and
// HashMapSerializer, told apart by kind); both are MapSerializer(key, value), which decodes to a
// LinkedHashMap.
package E8;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public class F_2 implements KSerializer {
    private final KSerializer serializer;

    public F_2(KSerializer keySerializer, KSerializer valueSerializer, int kind) {
        // kind is ignored, so every instance decodes to a LinkedHashMap, while
        // kotlinx.serialization's HashMapSerializer builds a HashMap.
        this.serializer = BuiltinSerializersKt.MapSerializer(keySerializer, valueSerializer);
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
