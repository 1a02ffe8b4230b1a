/*
 * Orders RouteGroup objects by the departure time of their first arrival, earliest first. A group
 * with no arrivals counts as TimeUtils.MAX_TIME, so it sorts after groups that have arrivals, and
 * two empty groups compare equal.
 */
package app.widget3;

import app.time.Time;
import app.time.TimeUtils;
import app.timetable.model.Arrival;
import comparisons.Comparisons;

import java.util.Comparator;
import java.util.List;

public final class RouteComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Time time;
        Time time2;
        List<Arrival> list = ((RouteGroup) a).stops;
        if (!list.isEmpty()) {
            time = list.get(0).departure.time;
        } else {
            time = TimeUtils.MAX_TIME;
        }
        List<Arrival> list2 = ((RouteGroup) b).stops;
        if (!list2.isEmpty()) {
            time2 = list2.get(0).departure.time;
        } else {
            time2 = TimeUtils.MAX_TIME;
        }
        return Comparisons.compareValues(time, time2);
    }
}
