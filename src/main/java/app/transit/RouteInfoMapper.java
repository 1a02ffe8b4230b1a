/*
 * Adapts four untyped arguments into a StopUiState built from a SortKey's id, two strings and a
 * route map, with the last flag always true.
 */
package app.transit;

import app.arrivals.StopUiState;
import app.timetable.model.SortKey;

import functions.Function4;

import java.util.Map;

public final class RouteInfoMapper implements Function4 {
    @Override
    public final Object invoke(Object key, Object s, Object c, Object routes) {
        SortKey key_int = (SortKey) key;
        return new StopUiState(key_int.id, (String)s, (String)c, (Map)routes, true);
    }
}
