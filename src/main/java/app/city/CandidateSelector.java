/*
 * Picks one Arrival from a list of per-route maps, each looked up with a SortKey built from
 * totalTrips. Both methods scan the list in index order and build the Arrival from the winning
 * index j and that entry's route. selectFirstCandidate also requires the route time to be no
 * earlier than now, while selectBestCandidate takes the first entry found. Both return null when
 * nothing matches or the list is empty.
 */
package app.city;

import app.time.OrdinalDate;
import app.time.Time;
import app.time.TimeUtils;
import app.timetable.model.Arrival;
import app.timetable.model.OrderedMap;
import app.timetable.model.RouteDetails;
import app.timetable.model.RouteKey;
import app.timetable.model.SortKey;
import app.timetable.model.TimetableInterval;
import app.timetable.model.TransportType;

import java.util.List;

/**
 * Picks an {@link Arrival} out of a list of per-route candidate maps.
 */
public abstract class CandidateSelector {

    public static final Arrival selectFirstCandidate(TransportType target, short destination, short totalTrips, OrdinalDate session, Time now, TimetableInterval timeout, List<OrderedMap> baseData) {
        // The first candidate whose time is not before the requested time wins.
        int requestedTime = TimeUtils.toNormalizedMinutes(now);
        int sz = baseData.size();
        for (int j = 0; j < sz; j++) {
            OrderedMap directionListMap = baseData.get(j);
            RouteKey service = (RouteKey) directionListMap.map.get(new SortKey(totalTrips));
            if (service == null) continue;

            // Both sides go through TimeUtils.toNormalizedMinutes, so the comparison uses one
            // unit. For example, with no entry at j=0, an earlier time at j=1 and a time equal to
            // now at j=2, the method returns j=2.
            if (TimeUtils.toNormalizedMinutes(service.route.time) >= requestedTime) {
                return new Arrival(target, destination, totalTrips, j, session, timeout,
                        service.route);
            }
        }
        return null;
    }




    public static final Arrival selectBestCandidate(TransportType target, short destination, short totalTrips, OrdinalDate requestOffset, TimetableInterval interval, List<OrderedMap> baseData) {
        // The first list that has a candidate wins.
        int sz = baseData.size();
        // j stays -1 only when no map holds the key, and then km is null, so -1 never reaches an
        // Arrival.
        int j = -1;
        RouteKey km = null;
        int i = 0;
        while (i < sz) {
            km = (RouteKey) baseData.get(i).map.get(new SortKey(totalTrips));
            if (km != null) {
                j = i;
                break;
            }
            i++;
        }
        if (km != null) {
            return new Arrival(target, destination, totalTrips, j, requestOffset, interval,
                    km.route);
        } else {
            return null;
        }
    }
}
