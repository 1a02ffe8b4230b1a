/*
 * The Time is built from hour and minute at construction, so compareTo can hand ordering to it.
 */
package app.timetable.model;

import app.time.Time;

/**
 * An hour and minute pair with its display label; ordered by {@link #time}.
 */
public final class RouteDetails implements Comparable {
  public final int hour;
  public final int minute;
  public final String label;
  public final Time time;

  public RouteDetails(int hour, int minute, String label) {
    this.hour = hour;
    this.minute = minute;
    this.label = label;
    this.time = new Time(hour, minute);
  }

  @Override
  public int compareTo(Object other) {
    return this.time.compareTo(((RouteDetails) other).time);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof RouteDetails)) {
      return false;
    }

    RouteDetails that = (RouteDetails) other;
    // Equality ignores the label, so two entries that differ only in label are equal and hash
    // alike.
    return this.hour == that.hour && this.minute == that.minute;
  }

  @Override
  public int hashCode() {
    // Example: 8:05 hashes to 31*8+5 = 253.
    return 31 * hour + minute;
  }

  @Override
  public String toString() {
    // Prints the zero-padded hour and then the label, not the minute; for example, hour 7 with
    // label "45" gives "07:45".
    return String.format("%02d", hour) + ":" + label;
  }
}
