/*
 * Rebuilds the search's stop index each time a four-way combine emits the stop index result, a set
 * and the route map result. f copies those values into a fresh instance and runs its invokeSuspend
 * at once. invokeSuspend reports each failed load. Only when both loads succeeded does it turn
 * every stop under every routesById key into a StopResult, keyed by the normalised name. The
 * finished map is stored on the owner's stopsViewModel, and updateResults is then called.
 */
package transport.ui;

import Q7.Unit;
import Q7.j_2;
import U7.Continuation;
import W7.SuspendLambda;
import app.actions.UiEventHandler;
import app.arrivals.StopUiState;
import app.logging.CrashLogger;
import app.timetable.model.ArrivalsIndex;
import app.timetable.model.Stop;
import app.dispatch3.DisplayUtils;
import mapping.StopMapper;
import app.transit.RouteInfoFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The search's stop index: for the active city's stops (a result), pinned stops and routes (a
 * result), the found-stop rows by normalised name. Kind 0 of the R8-merged
 * transport/ui/LoadCollector (moved; its kind 1 is the stop board's).
 */
public final class SearchIndexLoader extends SuspendLambda implements d8.g_2 {
    /**
     * The view model whose stopsViewModel receives the rebuilt map; every copy that f makes shares
     * it.
     */
    public final MainViewModel owner;
    /**
     * stopsResult, routesResult and lookup are set only by f, on the fresh copy, just before that
     * copy's invokeSuspend runs.
     */
    public j_2 stopsResult;
    public j_2 routesResult;
    public Object lookup;

    public SearchIndexLoader(MainViewModel viewModel, Continuation continuation) {
        // Arity 4 matches the four arguments that f receives, the last of which is the
        // continuation.
        super(4, continuation);
        this.owner = viewModel;
    }

    /**
     * Copies the arguments into a fresh instance for each emission, so concurrent emissions share
     * no fields.
     */
    @Override
    public final Object f(Object o1, Object o2, Object o3, Object o4) {
        // The arguments come in this order: stops result, set, routes result, continuation. A
        // different type in any slot throws ClassCastException.
        j_2 first = (j_2) o1;
                Object stopsValue = first.b;
                Set set = (Set) o2;
                Object routesValue = ((j_2) o3).b;
                Continuation continuation = (Continuation) o4;
                SearchIndexLoader collector = new SearchIndexLoader(this.owner, continuation);
                // The Result values are re-wrapped so a failure stays inside and is not thrown
                // here.
                collector.stopsResult = new j_2(stopsValue);
                collector.lookup = (Set) set;
                collector.routesResult = new j_2(routesValue);
                Object unit = Unit.INSTANCE;
                // invokeSuspend runs synchronously here and its value is dropped, so f always
                // returns Unit.
                collector.invokeSuspend(unit);
                return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
                // The values are read back from the fields that f filled on this instance.
                Object stopsValue = this.stopsResult.b;
                Set set = (Set) (Set) this.lookup;
                Object routesValue = this.routesResult.b;
                o6.d_2.W(result);
                // Each failure is reported on its own; one failed load stops the index from being
                // rebuilt but does not throw.
                Throwable stopsError = j_2.a(stopsValue);
                if (stopsError != null) {
                    CrashLogger.INSTANCE.report("Failed to get active city stops scheme!", stopsError);
                }
                Throwable routesError = j_2.a(routesValue);
                if (routesError != null) {
                    CrashLogger.INSTANCE.report("Failed to get active city routes scheme!", routesError);
                }
                // Q7.i marks a failed Result; a failure becomes null here.
                ArrivalsIndex arrivalsIndex = (ArrivalsIndex) (stopsValue instanceof Q7.i ? null : stopsValue);
                Map routesMap = (Map) (routesValue instanceof Q7.i ? null : routesValue);
                // The map is replaced only when both loads succeeded; otherwise the previous
                // stopsByRoute stays.
                if (arrivalsIndex != null && routesMap != null) {
                    StopsViewModel viewModel = ((MainViewModel) this.owner).stopsViewModel;
                    // getClass() on a null stopsViewModel throws NullPointerException, so a
                    // missing view model fails before any work is done.
                    viewModel.getClass();
                    Map stopsMap = arrivalsIndex.routesById;
                    // LinkedHashMap keeps the source key order, so the results come out in that
                    // order.
                    Map newMap = new LinkedHashMap(stopsMap.size());
                    for (Map.Entry entry : ((Set<Map.Entry>) stopsMap.entrySet())) {
                        // Keys are normalised the same way as the query, so the containment match
                        // in updateResults lines up.
                        String key = DisplayUtils.normalize((String) entry.getKey());
                        Iterable stops = (Iterable) entry.getValue();
                        // The list is presized by treating the entry's value as a Set, so each
                        // value must be a Set; the loop below adds one StopResult per stop.
                        ArrayList list = new ArrayList(((Set) entry.getValue()).size());
                        for (Stop stop : (Iterable<Stop>) stops) {
                            // stop.sequence becomes the StopResult id, so the row key is "s_" plus
                            // the sequence; for example, 12 gives "s_12".
                            Short sequence = stop.sequence;
                            // A new RouteInfoFactory is built for each stop, always from the same
                            // set that f passed in.
                            RouteInfoFactory factory = new RouteInfoFactory(set, 1);
                            viewModel.routeRepository.getClass();
                            StopUiState state = (StopUiState) StopMapper.map(stop, routesMap, factory);
                            // The click handler is bound to the stops view model and to this stop.
                            UiEventHandler handler = new UiEventHandler(21, viewModel, stop);
                            list.add(new StopResult(sequence, state, handler));
                        }
                        // If two keys normalise to the same string, the later list replaces the
                        // earlier one, and the key keeps its first position in the map.
                        newMap.put(key, list);
                    }
                    // updateResults runs only after the whole map is built and assigned, so it
                    // never sees a half-filled map.
                    viewModel.stopsByRoute = newMap;
                    viewModel.updateResults();
                }
                // Unit is returned on every path, including when either load failed.
                return Unit.INSTANCE;
    }
}
