/*
 * Fills the stop board from a four-way combine of the stop index result, the route label result
 * and a map of pinned routes per transport type. f copies those values into a fresh instance with
 * index 1 and runs invokeSuspend at once. invokeSuspend finds the board's stop by its stopId and
 * sets the title to the stop's code. It then builds one RouteState per route of the stop, labelled
 * from the route labels and marked pinned from the map. The full list is published only once it is
 * built, while the title is set before it.
 */
package transport.ui;

import L1.N;
import Q7.Unit;
import Q7.j_2;
import R7.C_2;
import U7.Continuation;
import W7.SuspendLambda;
import app.arrivals.RouteUiState;
import app.lorlevex.PinState;
import app.lorlevex.RouteState;
import app.lorlevex.StopViewModel;
import app.stops.StopBoardRouteClick;
import app.timetable.model.ArrivalsIndex;
import app.timetable.model.RouteLabel;
import app.timetable.model.RouteRef;
import app.timetable.model.SortKey;
import app.timetable.model.Stop;
import app.timetable.model.TransportType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stop board's role of the R8-merged transport/ui/LoadCollector.java (its index 1, moved): a
 * four-argument combine step that fills the stop board's title and its routes (each with its
 * pinned mark and its click) from the stop index, the route labels and the pinned routes.
 */
public final class StopBoardLoadCollector extends SuspendLambda implements d8.g_2 {
    /**
     * Declared as N but cast to StopViewModel where it is used, so the owner must be a
     * StopViewModel.
     */
    public final N owner;
    public j_2 stopsResult;
    public j_2 routesResult;
    public Object lookup;
    /**
     * Both switches below have only a default branch, so every index takes the same path; f always
     * passes 1.
     */
    public final int index;

    public StopBoardLoadCollector(N viewModel, Continuation continuation, int index) {
        super(4, continuation);
        this.index = index;
        this.owner = viewModel;
    }

    @Override
    public final Object f(Object o1, Object o2, Object o3, Object o4) {
        int index = this.index;
        j_2 first = (j_2) o1;
        switch (index) {
            default:
                // The arguments come in this order: stops result, routes result, pins map,
                // continuation. This differs from the search index's loader, which takes its set
                // second.
                Object stopsValue2 = first.b;
                Object routesValue2 = ((j_2) o2).b;
                Map map = (Map) o3;
                Continuation continuation2 = (Continuation) o4;
                // This cast throws ClassCastException if the owner is not a StopViewModel.
                StopBoardLoadCollector collector2 = new StopBoardLoadCollector((StopViewModel) this.owner, continuation2, 1);
                collector2.stopsResult = new j_2(stopsValue2);
                collector2.routesResult = new j_2(routesValue2);
                collector2.lookup = (Map) map;
                Object unit2 = Unit.INSTANCE;
                // The copy's invokeSuspend runs at once and its value is dropped; f returns Unit.
                collector2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (index) {
            default:
                Object stopsValue2 = this.stopsResult.b;
                Object routesValue2 = this.routesResult.b;
                Map lookupMap = (Map) (Map) this.lookup;
                o6.d_2.W(result);
                // In this branch a failed load throws here rather than being reported.
                o6.d_2.W(stopsValue2);
                Map stopsMap = ((ArrivalsIndex) stopsValue2).stopsById;
                StopViewModel state = (StopViewModel) this.owner;
                short code = state.stopId;
                // q0 looks up a required key, so a stopId missing from the map fails here.
                Stop stop = (Stop) C_2.q0(new SortKey(code), stopsMap);
                String stopCode = stop.stopCode;
                PinState header = state.pinState;
                // The title is set before the routes are read, so if a later lookup throws, the
                // board shows the new title with the previous route list.
                header.title.setValue(stopCode);
                List routeList = new ArrayList();
                // Each attribute key is used as the transport type, both to find its labels and to
                // find its pins; its value lists the stop's RouteRefs of that type. Rows come out
                // in the attribute map's iteration order, then in each value's order.
                for (Map.Entry entry : ((Set<Map.Entry>) (Set) stop.getAttributes().entrySet())) {
                    for (RouteRef routeRef : (Iterable<RouteRef>) entry.getValue()) {
                        short id = routeRef.id;
                        o6.d_2.W(routesValue2);
                        Map routeLabels = (Map) routesValue2;
                        // Labels are looked up by transport type first and then by route id; both
                        // must exist.
                        Map typeMap = (Map) C_2.q0(entry.getKey(), routeLabels);
                        RouteLabel label = (RouteLabel) C_2.q0(new RouteRef(id), typeMap);
                        TransportType type = (TransportType) entry.getKey();
                        String number = label.label;
                        // No pin set for this transport type means nothing is pinned.
                        Set pins = (Set) lookupMap.get(entry.getKey());
                        // contains matches only through equals, since a fresh RouteRef is built
                        // for the check.
                        boolean isPinned = pins != null && pins.contains(new RouteRef(id));
                        String name = label.suffix;
                        RouteUiState uiState = new RouteUiState(new RouteRef(id), type, number, name, isPinned);
                        // The click captures the view model, the attribute entry and the route id.
                        StopBoardRouteClick actions = new StopBoardRouteClick(state, entry, id);
                        routeList.add(new RouteState(uiState, actions));
                    }
                }
                // The rows are published in one set, after the whole list is built.
                header.widgetState.setValue(routeList);
                return Unit.INSTANCE;
        }
    }
}
