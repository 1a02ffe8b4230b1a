package app.timetable.model;

public final class RouteLorleVexConfigSerializerCompanion {
  /**
   * Returns the shared serializer instance rather than a new one per call.
   */
  public final A8.a_2 serializer() {
    return RouteLorleVexConfigSerializer.INSTANCE;
  }
}
