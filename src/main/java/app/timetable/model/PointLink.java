/*
 * Link subtype that adds two Time values and a float weight to the endpoint ids it passes up to
 * Link.
 */
package app.timetable.model;

import app.time.Time;

public final class PointLink extends Link {
  public final Time origin;
  public final float weight;
  public final Time destination;

  public PointLink(short fromId, short toId, Time origin, float weight, Time destination) {
    super(fromId, toId);
    this.origin = origin;
    this.weight = weight;
    this.destination = destination;
  }
}
