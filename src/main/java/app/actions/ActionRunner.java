/*
 * Wraps one stored action as a no-argument callable whose behaviour is chosen by an integer index
 * fixed at construction. The three references are kept untyped and cast only inside invoke, so the
 * caller must pass objects of the types the chosen index expects. Only index 5 does anything: it
 * reports a route click to a StopsViewModel. Every other index returns Q7.w_2.a with no effect.
 */
package app.actions;

import D5.u0;

import W.U_2;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import app.arrivals.ArrivalItem;

import app.arrivals.RouteUiState;

import app.cache.keys.RouteSelectedEvent;

import app.analytics.AnalyticsHolder;

import app.logging.CrashLogger;

import app.core.TabEvents;

import app.events.RouteEvent;

import app.flow.IntValue;

import app.nav.NavRoutes;

import app.route.OptionsHolder;

import app.route.OptionsList;

import app.route.RouteToggleAction;

import app.route.Tab;

import app.route.TransportViewModel;

import app.timetable.model.MainTab;

import app.timetable.model.RankedRoute;

import app.timetable.model.RouteLabel;

import app.timetable.model.RouteRef;

import app.timetable.model.TimetableInterval;

import app.timetable.model.TransportType;

import app.transit.RouteViewModel;

import app.widget4.RouteStopViewModel;

import app.widget4.WidgetRouteInfo;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.Map;

import transport.ui.StopsViewModel;

public final class ActionRunner implements d8.a_2 {
    public final int index;
    public final Object state;
    public final Object target;
    public final Object context;

    /**
     * Parameters arrive in context, target, state order, which is not the order the fields are
     * declared in.
     */
    public ActionRunner(Object context, Object target, Object state, int i) {
        this.index = i;
        this.context = context;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            default:
                return Q7.w_2.a;
            case 5:
                ((StopsViewModel) this.context).onRouteClick.invoke(((Map.Entry) this.target).getKey(), ((Map.Entry) this.state).getKey());
                return Q7.w_2.a;
        }
    }
}
