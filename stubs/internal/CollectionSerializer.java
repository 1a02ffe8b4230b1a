// Bridge: kotlinx.serialization's collection serializers under an invented name: kind 0 is
// ListSerializer, 1 and 2 are SetSerializer.
package internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CollectionSerializer implements KSerializer {
    private final KSerializer serializer;

    public CollectionSerializer(KSerializer elementSerializer, int kind) {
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
