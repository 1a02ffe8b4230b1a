/*
 * Orders StopEntry objects ascending by dataVersionMillis using a long comparison. StopListUpdater
 * sorts entries with it before building rows.
 */
package app.screens;

import app.timetable.model.StopEntry;

import compare.Comparisons;

import java.util.Comparator;

public final class DepartureTimeComparator implements Comparator<Object> {
    @Override
    public final int compare(Object first, Object second) {
        return Comparisons.compareLongs(((StopEntry) first).dataVersionMillis, ((StopEntry) second).dataVersionMillis);
    }
}
