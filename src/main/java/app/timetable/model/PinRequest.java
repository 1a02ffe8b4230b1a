/*
 * Serializable request for a city, a transport type, a route id and a stop id, with the values
 * kept unwrapped as a String and two shorts. RouteLorleVexConfigSerializer fills it through the
 * bitmask constructor, which unwraps RouteRef and SortKey.
 */
package app.timetable.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import E8.b0_2;

@Serializable
public final class PinRequest {
  public static final RouteLorleVexConfigSerializerCompanion Companion = new RouteLorleVexConfigSerializerCompanion();
  
  /**
   * Indexed like the descriptor's elements; only index 1 is filled, because the other elements use
   * fixed serializers.
   */
  public static final KSerializer[] serializers = { null, TransportType.Companion.serializer(), null, null };
  
  public final String cityId;
  
  public final TransportType stops;
  
  public final short routeId;
  
  public final short stopId;

  public PinRequest(int seen0, String cityId, TransportType stops, RouteRef routeId, SortKey stopId) {
    // Mask 15 means all four elements were decoded; otherwise b0_2.i is called with the descriptor
    // and construction stops.
    if (15 != (seen0 & 15)) {
      b0_2.i(seen0, 15, RouteLorleVexConfigSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.cityId = cityId;
    this.stops = stops;
    this.routeId = routeId.id;
    this.stopId = stopId.id;
  }
  
  public PinRequest(String cityId, TransportType stops, short routeId, short stopId) {
    this.cityId = cityId;
    this.stops = stops;
    this.routeId = routeId;
    this.stopId = stopId;
  }
}
