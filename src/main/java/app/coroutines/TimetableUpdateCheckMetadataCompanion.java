package app.coroutines;

/**
 * Gives access to the shared TimetableUpdateCheckMetadata serializer.
 */
public final class TimetableUpdateCheckMetadataCompanion {

    public final A8.a_2 serializer() {
        return TimetableUpdateCheckMetadataSerializer.INSTANCE;
    }
}
