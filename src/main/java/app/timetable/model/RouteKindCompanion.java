/*
 * Returns TransportType's serializer from its lazy holder, cast to KSerializer.
 */
package app.timetable.model;

import kotlinx.serialization.KSerializer;

public final class RouteKindCompanion {

  public final KSerializer serializer() {
    return (KSerializer) TransportType.lazySerializer.getValue();
  }
}
