/*
 * Returns the shared StopRequest serializer, StopTimetableBoardWidgetConfigSerializer.INSTANCE.
 */
package app.timetable.model;

import kotlinx.serialization.KSerializer;

public final class StopTimetableBoardWidgetConfigSerializerCompanion {
  public final KSerializer serializer() {
    return StopTimetableBoardWidgetConfigSerializer.INSTANCE;
  }
}
