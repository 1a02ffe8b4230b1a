// Bridge: kotlinx.serialization's ListSerializer(element) under an invented name.
package serializers;

import kotlinx.serialization.KSerializer;

public final class ListSerializer extends E8.d_2 {
    public ListSerializer(KSerializer elementSerializer, int kind) {
        // The kind argument is ignored; d_2 always gets 0.
        super(elementSerializer, 0);
    }
}
