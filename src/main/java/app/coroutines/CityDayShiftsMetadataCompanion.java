/*
 * Gives access to the single CityDayShiftsMetadataSerializer instance for this type.
 */
package app.coroutines;

import kotlinx.serialization.KSerializer;

public final class CityDayShiftsMetadataCompanion {
    public final KSerializer serializer() {
        return CityDayShiftsMetadataSerializer.INSTANCE;
    }
}
