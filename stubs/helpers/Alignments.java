// Bridge: kotlinx.serialization's BuiltinSerializersKt.getNullable (s.nullable) under an invented name.
package helpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class Alignments {
    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
