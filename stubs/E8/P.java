// Bridge: the minified kotlinx.serialization LongSerializer singleton.
package E8;

import kotlinx.serialization.KSerializer;

public final class P {
    public static final KSerializer a = kotlinx.serialization.internal.LongSerializer.INSTANCE;
}
