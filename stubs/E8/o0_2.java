// Bridge: the minified kotlinx.serialization ShortSerializer singleton.
package E8;

import kotlinx.serialization.KSerializer;

public final class o0_2 {
    public static final KSerializer a = kotlinx.serialization.internal.ShortSerializer.INSTANCE;
}
