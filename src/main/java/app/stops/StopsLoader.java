/*
 * Suspend lambda that the view model combines over three flows to rebuild the stops screen state
 * on each emission. invoke copies the three emitted values into a new loader and runs
 * invokeSuspend on it directly. invokeSuspend walks every route of the ArrivalsIndex and maps each
 * stop to a Stop row through StopMapper and StopFactory. Pinned rows are also gathered into a
 * separate list, and each route's rows are wrapped in a StopGroup whose open flag comes from the
 * view model's expandedRoutes map. The finished StopsState is then written into the view model's
 * pinnedStopsState content.
 */
package app.stops;

import app.actions.MultiCaseFunction;
import app.flow.WrappedValue;
import app.timetable.model.ArrivalsIndex;
import app.timetable.model.SortKey;
import app.timetable.model.StopEntry;

import continuations.Continuation2;

import core.Boxed;
import core.VoidValue;

import coroutines.SuspendLambda;

import functions.Lambda4;

import mapping.StopMapper;

import results.Results;

import runtime.InputViewModel;

import screen.ScreenStateHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class StopsLoader extends SuspendLambda implements Lambda4 {
    /**
     * Boxed first combined value, later cast to the ArrivalsIndex whose routesById drives the
     * loop.
     */
    public Boxed pinnedStopIds;
    /**
     * Set of SortKeys for pinned stops, checked with contains for each stop.
     */
    public Set pinnedSet;
    /**
     * Boxed third combined value, later read as the arrivals Map passed to the mapper.
     */
    public Boxed routeStops;
    public final StopsViewModel viewModel;
    public final StopMapper stopMapper;

    public StopsLoader(StopsViewModel viewModel, StopMapper stopMapper, Continuation2 continuation2) {
        super(4, continuation2);
        this.viewModel = viewModel;
        this.stopMapper = stopMapper;
    }

    @Override
    public final Object invoke(Object expandedRoutesBox, Object routeStopsBox, Object settingsBox, Object continuation) {
        Object index = ((Boxed) expandedRoutesBox).value;
        Set pinned = (Set) routeStopsBox;
        Object arrivals = ((Boxed) settingsBox).value;
        // A new loader per emission keeps each run's inputs off the shared instance that was given
        // to combine.
        StopsLoader loader = new StopsLoader(this.viewModel, this.stopMapper, (Continuation2) continuation);
        loader.pinnedStopIds = new Boxed(index);
        loader.pinnedSet = pinned;
        loader.routeStops = new Boxed(arrivals);
        VoidValue unit = VoidValue.instance;
        // The shown body has no suspension point, so the whole rebuild finishes before invoke
        // returns.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object box) {
        Results.ensureSuccess(box);
        Object indexValue = this.pinnedStopIds.value;
        Set pinnedIds     = this.pinnedSet;
        Object routeStops1 = this.routeStops.value;
        Results.ensureSuccess(indexValue);
        ArrivalsIndex pinned = (ArrivalsIndex) indexValue;

        // Capacities are only sizing hints: the pinned list is sized by the pinned-id count and
        // the group list by the route count.
        ArrayList pinnedStops = new ArrayList<>(pinnedIds.size());
        ArrayList result      = new ArrayList<>(pinned.routesById.size());

        Iterator iter = pinned.routesById.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry  = (Map.Entry) iter.next();
            String name      = (String) entry.getKey();
            Iterable stopSet = (Iterable) entry.getValue();

            ArrayList stops  = new ArrayList<>(((Set) entry.getValue()).size());

            for (app.timetable.model.Stop stop : (Iterable<app.timetable.model.Stop>) stopSet) {
                short stopId              = stop.sequence;
                SortKey sortKey           = new SortKey(stopId);

                // Pinned status relies on SortKey equality, so the stop's sequence must match the
                // key stored in the pinned set.
                boolean isPinned = pinnedIds.contains(sortKey);
                Results.ensureSuccess(routeStops1);
                Map arrivals = (Map) routeStops1;

                StopsViewModel owner = this.viewModel;
                StopFactory factory = new StopFactory(isPinned, owner, stop);
                // The factory produces the Stop, which is why the mapper's result is cast back to
                // Stop.
                Stop item = (Stop) StopMapper.map(
                        stop,
                        arrivals,
                        factory
                );
                // pinned list
                if (item.uiState.isPinned) {
                    // A pinned stop is added here and also to its route's list below, so it
                    // appears in both parts of StopsState.
                    pinnedStops.add(item);
                }
                stops.add(item);
            }
            // A route missing from expandedRoutes yields null and so starts closed; only an entry
            // of true opens it.
            Boolean expanded                   = (Boolean) this.viewModel.expandedRoutes.get(entry.getKey());
            boolean isExpanded                  = expanded != null ? expanded.booleanValue() : false;
            StopsViewModel owner             = this.viewModel;
            // onClick
            MultiCaseFunction action          = new MultiCaseFunction(12, owner, entry);
            // Groups follow the iteration order of the index's routesById map.
            result.add(new StopGroup(name, stops, isExpanded, action));

        }

        ScreenStateHolder state = this.viewModel.pinnedStopsState;
        StopsState flow = new StopsState(pinnedStops, result);
        WrappedValue wv = new WrappedValue(flow);
        ((InputViewModel) state.content).setValue(wv);
        return VoidValue.instance;
    }


}
