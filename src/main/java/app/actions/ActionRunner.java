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

/**
 * Runs one of several click actions chosen by index; the context, target and state fields change
 * type from case to case.
 */
public final class ActionRunner implements d8.a_2 {
    public final int index;
    public final Object state;
    public final Object target;
    public final Object context;

    /**
     * This constructor always selects case 3, the permission status refresh.
     */
    public ActionRunner(Context context, U_2 state, U_2 target) {
        this.index = 3;
        this.context = context;
        this.state = state;
        this.target = target;
    }

    public ActionRunner(Object context, Object target, Object state, int i) {
        this.index = i;
        this.context = context;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Context context = (Context) this.context;
                // Opens the store page for this app's own package.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()));
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    CrashLogger.instance.record(e);
                    ((d8.c_2) this.target).invoke(new IntValue(2131624065));
                }
                ((U_2) this.state).setValue(Boolean.FALSE);
                try {
                    AnalyticsHolder.analytics.a.zza("b_menu_rate_click", (Bundle) null);
                } catch (Exception e2) {
                    CrashLogger.instance.log("Failed to log the event=b_menu_rate_click.", e2);
                }
                return Q7.w_2.a;
            case 1:
                MainTab tab = (MainTab) this.target;
                String route = NavRoutes.routeFor(tab);
                S1.z_2 navController = (S1.z_2) this.context;
                ActionHandler actionHandler = new ActionHandler(navController, 0);
                // Navigation happens before the tab callback, so the callback sees the new route.
                S1.z_2.l(navController, route, U4.b_2.U(actionHandler), 4);
                MainScreenState mainScreenState = (MainScreenState) this.state;
                mainScreenState.onTabClicked.invoke(tab);
                H0.b_2 tabEvent;
                // Only five tab ordinals are mapped; any other tab throws before anything is
                // logged.
                switch (tab.ordinal()) {
                    case 0:
                        tabEvent = TabEvents.firstTabClick;
                        break;
                    case 1:
                        tabEvent = TabEvents.secondTabClick;
                        break;
                    case 2:
                        tabEvent = TabEvents.thirdTabClick;
                        break;
                    case 3:
                        tabEvent = TabEvents.fourthTabClick;
                        break;
                    case 4:
                        tabEvent = TabEvents.fifthTabClick;
                        break;
                    default:
                        throw new I1.e_2();
                }
                String str = (String) tabEvent.a;
                try {
                    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    // The event name and its bundle both come from the tab event pair.
                    analytics.a.zza(str, (Bundle) tabEvent.b);
                } catch (Exception e3) {
                    CrashLogger.instance.log("Failed to log the event=" + str + ".", e3);
                }
                return Q7.w_2.a;
            case 3:
                Context context2 = (Context) this.context;
                PowerManager powerManager = (PowerManager) context2.getSystemService("power");
                ((U_2) this.state).setValue(Boolean.valueOf(powerManager.isIgnoringBatteryOptimizations(context2.getPackageName())));
                ((U_2) this.target).setValue(Boolean.valueOf(Build.VERSION.SDK_INT >= 31 ? ((AlarmManager) context2.getSystemService("alarm")).canScheduleExactAlarms() : true));
                return Q7.w_2.a;
            case 5:
                ((StopsViewModel) this.context).onRouteClick.invoke(((Map.Entry) this.target).getKey(), ((Map.Entry) this.state).getKey());
                return Q7.w_2.a;
        }
    }
}
