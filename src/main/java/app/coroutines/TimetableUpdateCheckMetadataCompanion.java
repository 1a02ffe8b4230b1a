/*
 * Gives access to the single TimetableUpdateCheckMetadataSerializer instance used for this type's
 * serialization.
 */
package app.coroutines;

import kotlinx.serialization.KSerializer;

public final class TimetableUpdateCheckMetadataCompanion {

    public final KSerializer serializer() {
        return TimetableUpdateCheckMetadataSerializer.INSTANCE;
    }
}
