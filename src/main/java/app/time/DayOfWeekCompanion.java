/*
 * Supplies DayOfWeekAsByteSerializer as the serializer for DayOfWeek values.
 */
package app.time;

import kotlinx.serialization.KSerializer;

public final class DayOfWeekCompanion {
    public final KSerializer serializer() {
        return DayOfWeekAsByteSerializer.INSTANCE;
    }
}
