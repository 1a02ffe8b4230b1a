// Bridge: the kotlinx.serialization IntSerializer singleton under an invented package.
package internal;

import kotlinx.serialization.KSerializer;

public final class IntSerializer {
    public static final KSerializer INSTANCE = kotlinx.serialization.internal.IntSerializer.INSTANCE;
}
