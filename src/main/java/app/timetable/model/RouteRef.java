/*
 * Serializable wrapper around a short route id; its equality and hash depend only on that id, and
 * the static helpers work on raw shorts without creating a wrapper.
 */
package app.timetable.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class RouteRef {
  public static final RouteIdSerializerCompanion Companion = new RouteIdSerializerCompanion();
  
  public final short id;
  
  public RouteRef(short id) {
    this.id = id;
  }
  
  public static final boolean idsEqual(short first, short other) {
    return (first == other);
  }
  
  public static String formatId(short id) {
    return "RouteId(id=" + (int) id + ")";
  }
  
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof RouteRef) {
      if (id == ((RouteRef) obj).id)
        return true;
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // The hash is the id widened to int, so a negative id gives a negative hash.
    return id;
  }
  
  @Override
  public String toString() {
    return formatId(this.id);
  }
}
