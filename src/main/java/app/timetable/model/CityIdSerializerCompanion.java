package app.timetable.model;

public final class CityIdSerializerCompanion {
  /**
   * Returns the shared CityIdSerializer, so every caller gets one instance.
   */
  public final A8.a_2 serializer() {
    return CityIdSerializer.INSTANCE;
  }
}
