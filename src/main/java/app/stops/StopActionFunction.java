/*
 * Click handler for the all-stops list, where kind chooses the action: 0 unpins a stop and 1 pins
 * it. Each case starts the matching timeout coroutine in the view model's scope. It then logs a
 * Firebase Analytics event carrying the stop id and resets the pinned-stops selection to
 * ClearSelection. Any other kind throws IllegalArgumentException, so only 0 and 1 are valid when
 * constructing it.
 */
package app.stops;

import app.cache.keys.RouteSelectedEvent;
import app.timetable.model.TransportType;

import android.os.Bundle;

import async.AsyncUtils;


import com.google.firebase.analytics.FirebaseAnalytics;

import core.VoidValue;

import functions.Lambda0;

import lifecycle.BaseViewModel;
import lifecycle.ViewModelScopes;


import runtime.InputViewModel;

import scope.ScopeHandle;

import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;

import java.util.Map;

public final class StopActionFunction implements Lambda0 {
    public final int kind;
    public final BaseViewModel owner;
    /**
     * Holds the stop name as an Object; invoke casts it back to String before handing it to the
     * coroutine.
     */
    public final Object entry;
    public final short stopId;

    public StopActionFunction(StopsViewModel viewModel, short stopId, String stopName, int kind) {
        this.kind = kind;
        this.owner = viewModel;
        this.stopId = stopId;
        this.entry = stopName;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                StopsViewModel viewModel = (StopsViewModel) this.owner;
                ScopeHandle scope = ViewModelScopes.scopeOf(viewModel);
                String stopName = (String) this.entry;
                short stopId = this.stopId;
                // Unpin work goes to a coroutine on the view model's scope, keyed by the stop id
                // and name captured at construction.
                AsyncUtils.launch(scope, null, 0, new UnpinStopWithTimeout(viewModel, stopId, stopName, null), 3);
                Bundle param = new Bundle(1);
                param.putShort("stopId", stopId);
                String event = "b_all_stops_unpin_stop_click";
                // Analytics failures are caught and sent to the crash logger, so a logging error
                // never prevents the selection reset below.
                try {
                    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    analytics.a.zza(event, param);
                } catch (Exception e) {
                    CrashLogger.instance.log("Failed to log the event=" + event + ".", e);
                }
                ((InputViewModel) viewModel.pinnedStopsState.selection).setValue(ClearSelection.instance);
                return VoidValue.instance;
            }
            case 1: {
                StopsViewModel viewModel = (StopsViewModel) this.owner;
                ScopeHandle scope = ViewModelScopes.scopeOf(viewModel);
                String stopName = (String) this.entry;
                short stopId = this.stopId;
                // Same order as the unpin case: the pin coroutine starts, then analytics logs the
                // event, then the selection resets.
                AsyncUtils.launch(scope, null, 0, new PinStopWithTimeout(viewModel, stopId, stopName, null), 3);
                Bundle param = new Bundle(1);
                param.putShort("stopId", stopId);
                String event = "b_all_stops_pin_stop_click";
                try {
                    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    analytics.a.zza(event, param);
                } catch (Exception e) {
                    CrashLogger.instance.log("Failed to log the event=" + event + ".", e);
                }
                ((InputViewModel) viewModel.pinnedStopsState.selection).setValue(ClearSelection.instance);
                return VoidValue.instance;
            }
        }
        // Kind 2 (the stop board's route click) moved to StopBoardRouteClick.
        throw new IllegalArgumentException("StopActionFunction kind " + this.kind);
    }
}
