package app.timetable.model;

import java.util.LinkedHashMap;

public final class ArrivalsIndex {
  public final LinkedHashMap stopsById;
  public final LinkedHashMap routesById;

  /**
   * Stores both maps by reference, so callers share them. Nothing is copied.
   */
  public ArrivalsIndex(LinkedHashMap stopsById, LinkedHashMap routesById) {
    this.stopsById = stopsById;
    this.routesById = routesById;
  }
}
