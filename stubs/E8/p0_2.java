// Bridge: the minified kotlinx.serialization StringSerializer singleton.
package E8;

import kotlinx.serialization.KSerializer;

public final class p0_2 {
    public static final KSerializer a = kotlinx.serialization.internal.StringSerializer.INSTANCE;
}
