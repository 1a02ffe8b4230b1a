/*
 * Serializable wrapper around a short id, serialized through StopIdSerializer, with equality and
 * hash based only on that id.
 */
package app.timetable.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class SortKey {
  public static final StopIdSerializerCompanion Companion = new StopIdSerializerCompanion();
  
  public final short id;
  
  public SortKey(short id) {
    this.id = id;
  }
  
  public static final boolean idsEqual(short first, short other) {
    return (first == other);
  }
  
  public static String formatId(short id) {
    return "StopId(id="+ (int) id + ")";
  }
  
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof SortKey) {
      if (id == ((SortKey) obj).id)
        return true;
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // The hash is the id widened to int; for example, id -3 hashes to -3.
    return id;
  }
  
  @Override
  public String toString() {
    return formatId(this.id);
  }
}
