/*
 * Supplies TimeAsIntSerializer as the serializer for Time values.
 */
package app.time;

import kotlinx.serialization.KSerializer;

public final class TimeCompanion {
    public final KSerializer serializer() {
        return TimeAsIntSerializer.INSTANCE;
    }
}
