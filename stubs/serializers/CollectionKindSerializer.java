// Bridge: kotlinx.serialization's collection serializers under an invented name (see E8.d_2:
// kind 0 is ListSerializer, 1 and 2 are SetSerializer).
package serializers;

import kotlinx.serialization.KSerializer;

public final class CollectionKindSerializer extends E8.d_2 {
    public CollectionKindSerializer(KSerializer elementSerializer, int kind) {
        super(elementSerializer, kind);
    }
}
