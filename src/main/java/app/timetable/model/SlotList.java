/*
 * Holds a single ArrayList of slots, stored as given.
 */
package app.timetable.model;

import java.util.ArrayList;

public final class SlotList {
  public final ArrayList slots;
  public SlotList(ArrayList slots) {
    this.slots = slots;
  }
}
