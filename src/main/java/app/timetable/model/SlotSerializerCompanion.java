/*
 * Returns TimetableSlot's serializer from its lazy holder, cast to KSerializer.
 */
package app.timetable.model;

import kotlinx.serialization.KSerializer;

public final class SlotSerializerCompanion {
  public final KSerializer serializer() {
    return (KSerializer) TimetableSlot.lazySerializer.getValue();
  }
}
