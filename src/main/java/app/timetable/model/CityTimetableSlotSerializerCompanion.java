package app.timetable.model;

public final class CityTimetableSlotSerializerCompanion {
  /**
   * Returns the shared serializer instance rather than a new one per call.
   */
  public final A8.a_2 serializer() {
    return CityTimetableSlotSerializer.INSTANCE;
  }
}
