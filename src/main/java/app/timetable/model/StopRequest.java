/*
 * Serializable request that pairs a city id string with a short stop id. The bitmask constructor
 * used by its serializer needs both elements (mask 3) and unwraps the SortKey into a plain short.
 */
package app.timetable.model;

import kotlinx.serialization.Serializable;
import E8.b0_2;

@Serializable
public final class StopRequest {
  public static final StopTimetableBoardWidgetConfigSerializerCompanion Companion = new StopTimetableBoardWidgetConfigSerializerCompanion();
  
  public final String cityId;
  
  public final short stopId;
  
  public StopRequest(int seen0, String cityId, SortKey stopId) {
    if (3 != (seen0 & 3)) {
      b0_2.i(seen0, 3, StopTimetableBoardWidgetConfigSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.cityId = cityId;
    this.stopId = stopId.id;
  }
  
  public StopRequest(String cityId, short stopId) {
    this.cityId = cityId;
    this.stopId = stopId;
  }
}
