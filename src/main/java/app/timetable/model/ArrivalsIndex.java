package app.timetable.model;

import java.util.LinkedHashMap;

public final class ArrivalsIndex {
  public final LinkedHashMap stopsById;
  public final LinkedHashMap routesById;
  /** The stops by id, as the My tab's pinned stops read them (the same map as stopsById). */
  public final LinkedHashMap byStop;
  /** The same map, as the My tab's viewed route-stops read it. */
  public final LinkedHashMap<SortKey, Stop> stops;

  /**
   * Stores both maps by reference, so callers share them. Nothing is copied.
   */
  public ArrivalsIndex(LinkedHashMap stopsById, LinkedHashMap routesById) {
    this.stopsById = stopsById;
    this.routesById = routesById;
    this.byStop = stopsById;
    this.stops = stopsById;
  }
}
