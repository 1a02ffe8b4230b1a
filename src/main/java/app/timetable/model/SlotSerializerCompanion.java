package app.timetable.model;

public final class SlotSerializerCompanion {
  /**
   * The cast needs TimetableSlot.lazySerializer to be a Q7.e_2.
   */
  public final A8.a_2 serializer() {
    return (A8.a_2) ((Q7.e_2) TimetableSlot.lazySerializer).getValue();
  }
}
