// Bridge: the kotlinx.serialization StringSerializer singleton under an invented package.
package internal;

import kotlinx.serialization.KSerializer;

public final class StringSerializer {
    public static final KSerializer INSTANCE = kotlinx.serialization.internal.StringSerializer.INSTANCE;
}
