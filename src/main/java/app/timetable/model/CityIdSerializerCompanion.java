/*
 * Returns the shared CityIdSerializer singleton as CityId's serializer.
 */
package app.timetable.model;

import kotlinx.serialization.KSerializer;

public final class CityIdSerializerCompanion {
  public final KSerializer serializer() {
    return CityIdSerializer.INSTANCE;
  }
}
