/*
 * Returns the shared StopIdSerializer singleton as SortKey's serializer.
 */
package app.timetable.model;

import kotlinx.serialization.KSerializer;

public final class StopIdSerializerCompanion {
  public final KSerializer serializer() {
    return StopIdSerializer.INSTANCE;
  }
}
