// Bridge: the minified kotlinx.serialization IntSerializer singleton.
package E8;

import kotlinx.serialization.KSerializer;

public final class K_2 {
    public static final KSerializer a = kotlinx.serialization.internal.IntSerializer.INSTANCE;
}
