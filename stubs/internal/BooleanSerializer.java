// Bridge: the kotlinx.serialization BooleanSerializer singleton under an invented package.
package internal;

import kotlinx.serialization.KSerializer;

public final class BooleanSerializer {
    public static final KSerializer INSTANCE = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
}
