// Bridge: the minified kotlinx.serialization builtins helper; r(s) is BuiltinSerializersKt.getNullable
// (s.nullable). R8 also keeps here the static cache f of a compiled icon (the search's
// Outlined.Cancel, a v0.e_2).
package J4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class g_2 {
    public static v0.e_2 f;

    public static KSerializer r(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
