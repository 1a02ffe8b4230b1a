/*
 * Wraps a LinkedHashMap and adds lookup by insertion position. Equality and hashing go to the map,
 * so two wrappers are equal when their maps hold equal entries.
 */
package app.timetable.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class OrderedMap {
  public final LinkedHashMap map;

  public OrderedMap(LinkedHashMap map) {
    this.map = map;
  }

  // Returns the value at the given insertion position, or null when out of range.
  public RouteKey valueAt(int targetIndex) {
    int currentIndex = 0;

    // Walks the entries in insertion order, so a lookup costs time in proportion to the index; a
    // negative index never matches and gives null.
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      if (currentIndex == targetIndex) {
        return (RouteKey) entry.getValue();
      }
      currentIndex++;
    }

    return null;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof OrderedMap)) {
      return false;
    }
    return map.equals(((OrderedMap) other).map);
  }

  @Override
  public int hashCode() {
    return map.hashCode();
  }
}
