/*
 * Holds screen state for one route. It keeps three actions bound to the view model, four holders
 * made by c_2.M with N.g that callers read with getValue and write with setValue, and two e_2
 * event streams built by j_2.a(-1, 0, 6). The view model sends WidgetConfig values on stopEvents
 * and arrivals on timetableEvents.
 */
package app.arrivals2;

import app.timetable.model.TransportType;

import app.cache.keys.LookupKey;

import app.actions.BoundAction;

import W.N;
import W.b0_2;
import W.c_2;

import r8.e_2;
import r8.j_2;

import R7.v_2;

public final class RouteUiState {
    public final BoundAction stopsSource;
    public final BoundAction timetableSource;
    public final BoundAction routeSource;
    public final b0_2 selectedStop;
    public final b0_2 routeTitle;
    public final b0_2 isFavorite;
    public final b0_2 isLoading;
    public final e_2 stopEvents;
    public final e_2 timetableEvents;

    public RouteUiState(TransportType transportType, BoundAction value, BoundAction timetableToken, BoundAction actions) {
        // The view model passes its swap, start and stop callbacks in that order, so
        // timetableSource is the lifecycle-start callback that RouteStateLambda runs.
        this.stopsSource = value;
        this.timetableSource = timetableToken;
        this.routeSource = actions;

        // The selected stop starts as a LookupKey for the transport type with two empty strings.
        LookupKey routeParams = new LookupKey(transportType, "", "");
        N engagementState = N.g;

        this.selectedStop = c_2.M(routeParams, engagementState);
        this.routeTitle = c_2.M(v_2.b_3, engagementState);
        Boolean favoriteId = Boolean.FALSE;
        this.isFavorite = c_2.M(favoriteId, engagementState);
        // isFavorite and isLoading start from the same Boolean.FALSE but are separate holders.
        this.isLoading = c_2.M(favoriteId, engagementState);

        this.stopEvents = j_2.a(-1, 0, 6);
        this.timetableEvents = j_2.a(-1, 0, 6);
    }
}
