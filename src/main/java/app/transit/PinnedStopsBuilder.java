/*
 * Builds the pinned stops section from three combined inputs: the pinned stop set, a Result
 * holding an ArrivalsIndex, and a Result holding a per-stop route info map. invoke copies the
 * inputs into a fresh instance and runs invokeSuspend. That method walks the index's byStop map
 * and keeps each entry whose key is pinned, mapping it to a Stop item with a click action. It then
 * publishes one section, or null when nothing matched, to the view model's lifecycle observer at
 * this builder's index.
 */
package app.transit;

import app.arrivals.StopUiState;
import app.ids.RouteIdTable;
import app.mapping.StopMapper;
import app.timetable.model.ArrivalsIndex;
import app.timetable.model.SortKey;

import lang.Result;

import coroutine.SuspendLambda;

import continuation.Continuation2;

import functions.Function4;

import results.ResultKt;

import lang.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class PinnedStopsBuilder extends SuspendLambda implements Function4 {
    public Result routesResult;
    public Result stopsResult;
    public Set pinnedSet;
    /**
     * Slot of this section among the configured sources, passed to setSection and to nothing else
     * here.
     */
    public final int index;
    public final RouteViewModel state;

    public PinnedStopsBuilder(RouteViewModel state, int index, Continuation2 completion) {
        super(4, completion);
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object pinnedSet, Object routesResult, Object stopsResult, Object continuation) {
        PinnedStopsBuilder builder = new PinnedStopsBuilder(state, index, (Continuation2)continuation);
        builder.pinnedSet = (Set)pinnedSet;
        // The values are rewrapped so that invokeSuspend can unwrap them with throwOnFailure,
        // which rethrows a failed load.
        builder.routesResult = new Result(((Result) routesResult).value);
        builder.stopsResult = new Result(((Result) stopsResult).value);
        return builder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Set pinnedSet = this.pinnedSet;
        Object result = routesResult.value;
        Object result1 = stopsResult.value;
        ArrayList items = new ArrayList(pinnedSet.size());
        ResultKt.throwOnFailure(result);
        Map stops = ((ArrivalsIndex)result).byStop;
        ResultKt.throwOnFailure(result1);
        Map stopRoutesInfo = (Map)result1;
        // A copy is drained so the pinned set itself is left untouched. The loop can then stop
        // once every pinned stop is found: with 2 pinned stops, it ends right after the second
        // match. Index keys that are not pinned are skipped, and a removed key cannot match twice.
        Set remainingStops = new HashSet((Collection)pinnedSet);
        Iterator iterator = stops.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (remainingStops.remove(entry.getKey())) {
                short stopId = ((SortKey) entry.getKey()).id;
                SortKey stopKey = new SortKey((short) stopId);
                app.timetable.model.Stop stop = (app.timetable.model.Stop) stops.get(stopKey);
                if (stop != null) {
                    RouteInfoMapper stopInfo = new RouteInfoMapper();
                    StopUiState stopState = (StopUiState)StopMapper.mapStop(stop, stopRoutesInfo, stopInfo);
                    items.add(new Stop(
                        RouteIdTable.buildKey((short) stopId, "ps_"),
                        stopState,
                        new ItemClickAction(state, (short)stopId, 0)
                    ));
                }
                if (remainingStops.isEmpty()) break;
            }
        }
        // Items follow the byStop iteration order, not the order of the pinned set.
        final Section section = items.isEmpty() ? null : new Section(
            Collections.singletonList(new SectionGroup("c", null, items, null))
        );
        state.lifecycleObserver.setSection(SectionKind.PinnedStops, index, section);
        return Unit.INSTANCE;
    }
}
