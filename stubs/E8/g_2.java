// Bridge: the minified kotlinx.serialization BooleanSerializer singleton.
package E8;

import kotlinx.serialization.KSerializer;

public final class g_2 {
    public static final KSerializer a = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
}
