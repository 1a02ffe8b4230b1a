// Bridge: kotlinx.serialization's MapSerializer(key, value) under an invented name (see E8.F_2).
package serializers;

import kotlinx.serialization.KSerializer;

public final class MapSerializer extends E8.F_2 {
    public MapSerializer(KSerializer keySerializer, KSerializer valueSerializer, int kind) {
        super(keySerializer, valueSerializer, kind);
    }
}
