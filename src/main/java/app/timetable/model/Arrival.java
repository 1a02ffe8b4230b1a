/*
 * Immutable record of a transport type, two short ids (origin and destination), a duration in
 * minutes, an OrdinalDate, a TimetableInterval and a RouteDetails; the constructor only stores
 * what it is given.
 */
package app.timetable.model;

import app.time.OrdinalDate;

public final class Arrival {
  public final TransportType route;
  public final short origin,
      destination;
  public final int durationMinutes;
  public final OrdinalDate schedule;
  public final TimetableInterval vehicleType;
  public final RouteDetails departure;

  public Arrival(
      TransportType route,
      short origin,
      short destination,
      int durationMinutes,
      OrdinalDate schedule,
      TimetableInterval vehicleType,
      RouteDetails departure) {
    this.route = route;
    this.origin = origin;
    this.destination = destination;
    this.durationMinutes = durationMinutes;
    this.schedule = schedule;
    this.vehicleType = vehicleType;
    this.departure = departure;
  }
}
