/*
 * Carries out a route row's tap or long press on the transport screen: routesList builds one
 * instance per gesture with the view model, the tab, a route value and a case number, and invoke
 * branches on that number. Both branches log an analytics event and return the same shared value.
 */
package app.route;

import D5.u0;

import android.os.Bundle;

import app.actions.DispatchAction;
import app.analytics.AnalyticsHolder;
import app.arrivals.ArrivalItem;
import app.arrivals.RouteUiState;
import app.cache.keys.RouteSelectedEvent;
import app.data.history.RouteEvent;
import app.flow.IntValue;
import app.logging.CrashLogger;
import app.timetable.model.RouteLabel;
import app.timetable.model.TransportType;

import java.util.Collections;
import java.util.Map;

/**
 * The transport tab's roles of the R8-merged app/actions/ActionRunner (its cases 6 and 7, moved):
 * a tap on a route (case 6) sends the route to the navigation and records it as viewed; a long
 * press (any other case) opens the route's options, to pin or unpin it.
 */
public final class ActionRunner implements d8.Function0 {
    /**
     * 6 means tap; routesList passes 7 for the long press, though any value other than 6 reaches
     * that branch.
     */
    public final int index;
    /**
     * A Map.Entry of RouteRef to RouteLabel in case 6 and a RouteUiState otherwise; the wrong
     * pairing fails with ClassCastException in invoke.
     */
    public final Object state;
    public final Object target;
    public final Object context;

    public ActionRunner(Object context, Object target, Object state, int i) {
        this.index = i;
        this.context = context;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 6:
                TransportType transportType2 = ((Tab) this.target).transportType;
                // The tap takes the route id from the entry's RouteLabel value, not from its
                // RouteRef key.
                short s = ((RouteLabel) ((Map.Entry) this.state).getValue()).getSequence();
                TransportViewModel transportViewModel = (TransportViewModel) this.context;
                ((r8.e_2) transportViewModel.screenState.navigationEvents).g(new RouteSelectedEvent(transportType2, s));
                transportViewModel.transportState.syncHourly(new RouteEvent(transportType2, s));
                Bundle bundle2 = new Bundle(2);
                bundle2.putInt("transportType", transportType2.ordinal());
                bundle2.putShort("routeId", s);
                // A failed analytics call is caught and logged, never failing the tap itself.
                try {
                    AnalyticsHolder.analytics.a.zza("b_transport_route_click", bundle2);
                } catch (Exception e5) {
                    CrashLogger.instance.log("Failed to log the event=b_transport_route_click.", e5);
                }
                return Q7.w_2.a;
            default:
                TransportType transportType3 = ((Tab) this.target).transportType;
                TransportViewModel transportViewModel2 = (TransportViewModel) this.context;
                // Long click only acts when autoRefresh is on; otherwise nothing happens and
                // nothing is logged.
                if (transportViewModel2.autoRefresh) {
                    RouteUiState routeUiState = (RouteUiState) this.state;
                    // A pinned route offers the option to unpin it, and an unpinned route offers
                    // the option to pin it.
                    ArrivalItem arrivalItem = routeUiState.isPinned ? new ArrivalItem(a.a_2.C(), new IntValue(2131624312), new RouteToggleAction(transportViewModel2, transportType3, routeUiState, 0)) : new ArrivalItem(u0.I(), new IntValue(2131624230), new RouteToggleAction(transportViewModel2, transportType3, routeUiState, 1));
                    ((TransportStateHolder) transportViewModel2.screenState.holder).allRoutesState.setValue(new OptionsList(transportType3, routeUiState.number, routeUiState.name, Collections.singletonList(arrivalItem), new DispatchAction(transportViewModel2, 18)));
                    Bundle bundle3 = new Bundle(2);
                    bundle3.putInt("transportType", transportType3.ordinal());
                    // The long press logs routeUiState.routeId while the tap logs the label's
                    // sequence, so the two events take the id from different fields.
                    bundle3.putShort("routeId", routeUiState.routeId);
                    try {
                        AnalyticsHolder.analytics.a.zza("b_transport_route_long_click", bundle3);
                    } catch (Exception e6) {
                        CrashLogger.instance.log("Failed to log the event=b_transport_route_long_click.", e6);
                    }
                }
                return Q7.w_2.a;
        }
    }
}
