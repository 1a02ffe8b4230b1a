/*
 * Four-argument coroutine body that builds the stop search index of StopsViewModel from a stops
 * result, a set and a routes result. For index 0, f makes a fresh instance for a MainViewModel,
 * stores the three inputs and runs invokeSuspend at once. invokeSuspend reports each failed input
 * to CrashLogger. Only when both inputs hold values does it rebuild the view model's stopsByRoute
 * map, keyed by normalized name, and call updateResults. Any other index throws
 * IllegalStateException in either method.
 */
package transport.ui;

import L1.N;
import Q7.Unit;
import Q7.j_2;
import R7.C_2;
import U7.Continuation;
import W7.SuspendLambda;
import app.actions.UiEventHandler;
import app.arrivals.RouteUiState;
import app.arrivals.StopUiState;
import app.logging.CrashLogger;
import app.timetable.model.ArrivalsIndex;
import app.timetable.model.RouteLabel;
import app.timetable.model.RouteRef;
import app.timetable.model.SortKey;
import app.timetable.model.Stop;
import app.timetable.model.TransportType;
import app.dispatch3.DisplayUtils;
import mapping.StopStateMapper;
import app.stops.StopActionFunction;
import lorlevex.RouteRow;
import lorlevex.StopDetailsModel;
import lorlevex.StopDetailsState;
import app.transit.RouteInfoFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LoadCollector extends SuspendLambda implements d8.g_2 {
    public final N owner;
    public j_2 stopsResult;
    public j_2 routesResult;
    public Object lookup;
    public final int index;

    public LoadCollector(N viewModel, Continuation continuation, int index) {
        super(4, continuation);
        this.index = index;
        this.owner = viewModel;
    }

    /**
     * The b field of the first and third arguments is unwrapped and rewrapped in new j_2 instances
     * on the copy. The fourth argument is the continuation.
     */
    @Override
    public final Object f(Object o1, Object o2, Object o3, Object o4) {
        int index = this.index;
        j_2 first = (j_2) o1;
        switch (index) {
            case 0:
                Object stopsValue = first.b;
                Set set = (Set) o2;
                Object routesValue = ((j_2) o3).b;
                Continuation continuation = (Continuation) o4;
                // The owner is cast to MainViewModel, so an instance built with any other N
                // subclass fails here with ClassCastException.
                LoadCollector collector = new LoadCollector((MainViewModel) this.owner, continuation, 0);
                collector.stopsResult = new j_2(stopsValue);
                collector.lookup = (Set) set;
                collector.routesResult = new j_2(routesValue);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            default:
                throw new IllegalStateException("Unsupported index " + index);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (index) {
            case 0:
                Object stopsValue = this.stopsResult.b;
                Set set = (Set) (Set) this.lookup;
                Object routesValue = this.routesResult.b;
                o6.d_2.W(result);
                // A non-null throwable from j_2.a marks a failed input. It is only logged, and
                // execution goes on to the null checks below.
                Throwable stopsError = j_2.a(stopsValue);
                if (stopsError != null) {
                    CrashLogger.INSTANCE.report("Failed to get active city stops scheme!", stopsError);
                }
                Throwable routesError = j_2.a(routesValue);
                if (routesError != null) {
                    CrashLogger.INSTANCE.report("Failed to get active city routes scheme!", routesError);
                }
                // A value that is a Q7.i is treated as null, so a failure on either side skips the
                // rebuild and leaves the previous map in place.
                ArrivalsIndex arrivalsIndex = (ArrivalsIndex) (stopsValue instanceof Q7.i ? null : stopsValue);
                Map routesMap = (Map) (routesValue instanceof Q7.i ? null : routesValue);
                if (arrivalsIndex != null && routesMap != null) {
                    StopsViewModel viewModel = ((MainViewModel) this.owner).stopsViewModel;
                    viewModel.getClass();
                    Map stopsMap = arrivalsIndex.stopsByName;
                    // LinkedHashMap keeps the iteration order of stopsByName. Names that normalize
                    // to the same key overwrite one another, and the last one wins.
                    Map newMap = new LinkedHashMap(stopsMap.size());
                    for (Map.Entry entry : ((Set<Map.Entry>) stopsMap.entrySet())) {
                        String key = DisplayUtils.normalize((String) entry.getKey());
                        Iterable stops = (Iterable) entry.getValue();
                        // The capacity comes from casting each value to Set, so every value in
                        // stopsByName must be a Set.
                        ArrayList list = new ArrayList(((Set) entry.getValue()).size());
                        for (Stop stop : (Iterable<Stop>) stops) {
                            Short sequence = stop.sequence;
                            // A new RouteInfoFactory wrapping the set, with kind 1, is built for
                            // each stop.
                            RouteInfoFactory factory = new RouteInfoFactory(set, 1);
                            viewModel.routeRepository.getClass();
                            StopUiState state = (StopUiState) StopStateMapper.toUiState(stop, routesMap, factory);
                            // Each row carries the stop's sequence, its UI state mapped against
                            // routesMap, and a handler of kind 21 bound to the view model and the
                            // stop.
                            UiEventHandler handler = new UiEventHandler(21, viewModel, stop);
                            list.add(new StopResult(sequence, state, handler));
                        }
                        newMap.put(key, list);
                    }
                    // The map is replaced whole, not merged, and updateResults then recomputes the
                    // shown rows for the current query.
                    viewModel.stopsByRoute = newMap;
                    viewModel.updateResults();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unsupported index " + index);
        }
    }
}
