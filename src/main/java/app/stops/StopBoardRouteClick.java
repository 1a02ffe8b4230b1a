/*
 * Handles a tap on a route row of a stop's board. It takes the transport type from the map entry's
 * key and the route id from the short field. It then posts a RouteSelectedEvent to the view
 * model's refresh events, records a RouteEvent through the repository, and logs an analytics event
 * with both values.
 */
package app.stops;

import app.cache.keys.RouteSelectedEvent;
import app.lorlevex.StopViewModel;
import app.timetable.model.TransportType;

import android.os.Bundle;

import r8.e_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import core.VoidValue;

import functions.Lambda0;

import lifecycle.BaseViewModel;

import app.data.history.RouteEvent;

import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;

import java.util.Map;

/**
 * The stop board's role of the R8-merged app/stops/StopActionFunction (its kind 2, moved): a tap
 * on a route of a stop's board opens the route. It comes with the stop board (app/lorlevex), whose
 * view model it reads.
 */
public final class StopBoardRouteClick implements Lambda0 {
    public final int kind;
    public final BaseViewModel owner;
    public final Object entry;
    public final short stopId;

    /**
     * Widget form always uses kind 2; here the short carries a route id and the entry's key is the
     * transport type.
     */
    public StopBoardRouteClick(StopViewModel widget, Map.Entry mapEntry, short stopId) {
        // The kind is fixed at 2, so invoke always takes its one default branch.
        this.kind = 2;
        this.owner = widget;
        this.entry = mapEntry;
        this.stopId = stopId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // The key must be a TransportType; any other key fails with ClassCastException
                // before anything is posted.
                TransportType type = (TransportType) ((Map.Entry) this.entry).getKey();
                StopViewModel continuation = (StopViewModel) this.owner;
                e_2 sink = continuation.pinState.refreshEvents;
                short routeId = this.stopId;
                // The route selection is posted before navigating, then logged with the transport
                // type's ordinal.
                sink.g(new RouteSelectedEvent(type, routeId));
                continuation.repository.syncHourly(new RouteEvent(type, routeId));
                String event = "b_stop_board_route_click";
                // A capacity of 2 matches the two values put in.
                Bundle param = new Bundle(2);
                param.putInt("transportType", type.ordinal());
                param.putShort("routeId", routeId);

                // A logging failure is caught and reported, so the tap still returns normally once
                // the event and history writes are done.
                try {
                    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    analytics.a.zza(event, param);
                } catch (Exception e) {
                    CrashLogger.instance.log("Failed to log the event=" + event + ".", e);
                }
                return VoidValue.instance;
            }
        }
    }
}
