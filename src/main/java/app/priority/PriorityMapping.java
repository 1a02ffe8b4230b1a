/*
 * Converts Priority values to ints and back through two static tables filled once at class load.
 */
package app.priority;

import transport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Bidirectional mapping between {@link Priority} enum values and their int representations.
 * <p>
 * Known mappings: 0 = DEFAULT, 1 = VERY_LOW, 2 = HIGHEST.
 */
public abstract class PriorityMapping {
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // The reverse map is built from the forward one, so the two always agree;
        // SparseArray.append accepts keys in any order, which matters because HashMap iteration
        // order is unspecified.
        for (Priority p : valueByPriority.keySet()) priorityByValue.append(valueByPriority.get(p), p);
    }

    public static int toValue(Priority priority) {
        var value = valueByPriority.get(priority);
        // Any priority absent from the map, and a null argument, ends here.
        if (value == null) throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        return value;
    }

    public static Priority fromValue(int value) {
        var priority = priorityByValue.get(value);
        // For example, fromValue(1) gives VERY_LOW and fromValue(5) throws.
        if (priority == null) throw new IllegalArgumentException("Unknown Priority for value " + value);
        return priority;
    }
}
