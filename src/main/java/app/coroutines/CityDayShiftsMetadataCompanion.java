package app.coroutines;

/**
 * Gives access to the shared CityDayShiftsMetadata serializer.
 */
public final class CityDayShiftsMetadataCompanion {
    public final A8.a_2 serializer() {
        return CityDayShiftsMetadataSerializer.INSTANCE;
    }
}
