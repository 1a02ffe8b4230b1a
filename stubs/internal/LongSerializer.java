// Bridge: the kotlinx.serialization LongSerializer singleton under an invented package.
package internal;

import kotlinx.serialization.KSerializer;

public final class LongSerializer {
    public static final KSerializer INSTANCE = kotlinx.serialization.internal.LongSerializer.INSTANCE;
}
