/*
 * Turns a RouteEvent into a Route list item, or into null when no label exists for the route.
 * create copies the shared route map, pinned cache and view model into a new instance that holds
 * the event. invokeSuspend looks the route up by transport, builds its UI state including the
 * pinned flag, and attaches a click handler bound to the view model and the event.
 */
package app.transit;

import app.timetable.model.RouteLabel;
import app.timetable.model.RouteRef;

import app.arrivals.RouteUiState;

import app.actions.UiEventHandler;

import app.history.RouteEvent;

import coroutine.SuspendLambda;

import continuation.Continuation2;

import kotlin.jvm.functions.Function2;

import results.ResultKt;

import lang.Unit;

import java.util.Map;
import java.util.Set;

public final class RouteHeaderBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final Map routeCache;
    /**
     * A Result value: throwOnFailure rethrows if loading failed. Otherwise it is a map from
     * transport to a map of RouteRef to RouteLabel.
     */
    public final Object routeMap;
    public final RouteViewModel state;

    public RouteHeaderBuilder(Object routeMap, Map routeCache, RouteViewModel state, Continuation2 completion) {
        super(2, completion);
        this.routeMap = routeMap;
        this.routeCache = routeCache;
        this.state = state;
    }

    @Override
    public final Continuation2 create(Object item, Continuation2 completion) {
        RouteHeaderBuilder builder = new RouteHeaderBuilder(routeMap, routeCache, state, completion);
        builder.item = item;
        return builder;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        return ((RouteHeaderBuilder)create((RouteEvent)event, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RouteEvent event = (RouteEvent) item;
        ResultKt.throwOnFailure(routeMap);
        Map modeRoutes = (Map)routeMap;
        Map labelsMap = (Map) modeRoutes.get(event.transport);
        Route route = null;
        RouteLabel section;
        // Null when the transport has no entry or the route id is absent from it, and the method
        // then returns null.
        section = (labelsMap == null) ? null : (RouteLabel) labelsMap.get(new RouteRef(event.routeId));
        if (section != null) {
            // For transport ordinal 2 and route 15 this gives rh_2_15, so the same route id under
            // two transports gets distinct keys.
            String key = "rh_" + event.transport.ordinal() + "_" + event.routeId;
            Set pinned = (Set) routeCache.get(event.transport);
            // A missing set for the transport counts as not pinned.
            boolean isPinned = (pinned != null) ? (pinned.contains(new RouteRef(event.routeId))) : false;
            RouteUiState uiState = new RouteUiState(
                event.routeId,
                event.transport,
                section.label,
                section.suffix,
                isPinned
            );
            UiEventHandler onClick = new UiEventHandler(5, state, event);
            route = new Route(key, uiState, onClick);
        }
        return route;
    }
}
