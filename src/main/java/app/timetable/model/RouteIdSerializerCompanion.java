/*
 * Returns the shared RouteIdSerializer singleton as RouteRef's serializer.
 */
package app.timetable.model;

import kotlinx.serialization.KSerializer;

public final class RouteIdSerializerCompanion {
  public final KSerializer serializer() {
    return RouteIdSerializer.INSTANCE;
  }
}
