/*
 * Link subtype that adds a transport type, a short sequence value and a LinkedHashMap held in
 * stopIds; it only stores what it receives.
 */
package app.timetable.model;

import java.util.LinkedHashMap;

public final class RouteLink extends Link {
  public final TransportType route;
  public final short sequence;
  public final LinkedHashMap stopIds;

  public RouteLink(
      TransportType route,
      short sequence,
      short fromId,
      short toId,
      LinkedHashMap stopIds) {
    super(fromId, toId);
    this.route = route;
    this.sequence = sequence;
    this.stopIds = stopIds;
  }
}
