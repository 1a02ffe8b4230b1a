// Bridge: the minified kotlinx.serialization builtins helper; r(s) is BuiltinSerializersKt.getNullable
// (s.nullable).
package J4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class g_2 {
    public static KSerializer r(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
