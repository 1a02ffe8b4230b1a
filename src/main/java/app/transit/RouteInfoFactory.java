/*
 * Four-argument factory that turns a stop key, name, time and delay map into a StopUiState. Its
 * last argument tells whether knownStopIds holds the key.
 */
package app.transit;

import app.arrivals.StopUiState;
import app.timetable.model.SortKey;

import java.util.Map;
import java.util.Set;

public final class RouteInfoFactory implements d8.g_2 {
    public final int kind;
    public final Set knownStopIds;

    public RouteInfoFactory(Set set, int i) {
        this.kind = i;
        this.knownStopIds = set;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        SortKey stopId = (SortKey) obj;
        String name = (String) obj2;
        String time = (String) obj3;
        Map delays = (Map) obj4;
        // Both branches build the same value, so kind has no effect. With knownStopIds {A}, key A
        // gives true and key B gives false.
        switch (kind) {
            case 0:
                return new StopUiState(stopId, name, time, delays, this.knownStopIds.contains(stopId));
            default:
                return new StopUiState(stopId, name, time, delays, this.knownStopIds.contains(stopId));
        }
    }
}
