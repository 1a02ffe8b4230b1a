package app.timetable.model;

public final class StopIdSerializerCompanion {
  /**
   * Returns the shared StopIdSerializer, so every caller gets one instance.
   */
  public final A8.a_2 serializer() {
    return StopIdSerializer.INSTANCE;
  }
}
