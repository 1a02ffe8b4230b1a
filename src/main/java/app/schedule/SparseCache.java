/*
 * Holds one static, shared SparseArray of TimetableInterval values keyed by int.
 */
package app.schedule;

import android.util.SparseArray;
import app.timetable.model.TimetableInterval;

public abstract class SparseCache {
    public static final SparseArray<TimetableInterval> entries = new SparseArray(5);
}
