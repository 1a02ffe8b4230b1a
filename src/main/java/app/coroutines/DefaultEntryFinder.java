/*
 * Looks up a city's stop list by wrapping the id in a CityId, then scans that list in order and
 * stops at the first entry whose isActive flag is set.
 */
package app.coroutines;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.timetable.model.CityId;
import app.timetable.model.StopEntry;

public final class DefaultEntryFinder {

    public static final DefaultEntryFinder INSTANCE = new DefaultEntryFinder();

    // Returns the first entry of the city flagged as default, or null.
    public static StopEntry findDefault(String cityId, Map<CityId, ? extends List<StopEntry>> stopsByCityRef) {
        StopEntry stopEntry;
        List<StopEntry> list;
        // A null cityId, or a city with no list in the map, yields null without any scan. The
        // lookup depends on the equals and hashCode of CityId.
        if (cityId != null && (list = stopsByCityRef.get(new CityId(cityId))) != null) {
            Iterator<StopEntry> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    StopEntry next = it.next();
                    if (next.isActive) {
                        stopEntry = next;
                        break;
                    }
                } else {
                    // An empty list, or one with no active entry, ends here with null.
                    stopEntry = null;
                    break;
                }
            }
            return stopEntry;
        }
        return null;
    }
}
