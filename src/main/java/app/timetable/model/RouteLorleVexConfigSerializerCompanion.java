/*
 * Returns the shared PinRequest serializer, RouteLorleVexConfigSerializer.INSTANCE.
 */
package app.timetable.model;

import kotlinx.serialization.KSerializer;

public final class RouteLorleVexConfigSerializerCompanion {
  public final KSerializer serializer() {
    return RouteLorleVexConfigSerializer.INSTANCE;
  }
}
