package app.timetable.model;

public final class RouteIdSerializerCompanion {
  /**
   * Returns the shared RouteIdSerializer, so every caller gets one instance.
   */
  public final A8.a_2 serializer() {
    return RouteIdSerializer.INSTANCE;
  }
}
