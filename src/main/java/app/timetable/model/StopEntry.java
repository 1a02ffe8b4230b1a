/*
 * Serializable value made of a timetable slot, an active flag and a long. It has two constructors:
 * the bitmask one used by CityTimetableSlotSerializer and a plain one for direct use. Equality
 * compares the slot by reference and the two primitives by value.
 */
package app.timetable.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import E8.b0_2;

@Serializable
public final class StopEntry {
  public static final CityTimetableSlotSerializerCompanion Companion = new CityTimetableSlotSerializerCompanion();
  /**
   * Only index 0 needs a serializer from this array; CityTimetableSlotSerializer reads it for the
   * slot element.
   */
  public static final KSerializer[] slotSerializers = { TimetableSlot.Companion.serializer(), null, null };
  public final TimetableSlot slot;
  public final boolean isActive;
  public final long dataVersionMillis;
  
  public StopEntry(int seen0, TimetableSlot slot, boolean isActive, long dataVersionMillis) {
    // Mask 7 means all three elements were decoded; otherwise b0_2.i is called with the descriptor
    // and construction stops.
    if (7 != (seen0 & 7)) {
      b0_2.i(seen0, 7, CityTimetableSlotSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.slot = slot;
    this.isActive = isActive;
    this.dataVersionMillis = dataVersionMillis;
  }
  
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
     
    if (!(obj instanceof StopEntry))
      return false;
    
    StopEntry other = (StopEntry) obj;
    
    if (slot != other.slot)
      return false;
    
    if (isActive != other.isActive)
      return false;
    
    return (dataVersionMillis == other.dataVersionMillis);
  }
  
  @Override
  public int hashCode() {
    // Uses the 1231 and 1237 boolean hash constants and folds the long's high and low halves
    // together with XOR; a null slot throws here.
    final int result = (slot.hashCode() * 31 + (isActive ? 1231 : 1237)) * 31;
    
    long syncedAt = dataVersionMillis;
    
    return result + (int) (syncedAt ^ syncedAt >>> 32);
  }
  
  @Override
  public String toString() {
    return "CityTimetableSlot(slot=" + slot + ", isActive=" + isActive + ", dataVersionMillis=" + dataVersionMillis + ")";
  }
  
  public StopEntry(TimetableSlot slot, boolean isActive, long dataVersionMillis) {
    this.slot = slot;
    this.isActive = isActive;
    this.dataVersionMillis = dataVersionMillis;
  }
}
