// Bridge: kotlinx.serialization's StringSerializer under an invented name.
package serializers;

import kotlinx.serialization.KSerializer;

public final class Serializers {
    public static final KSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
}
