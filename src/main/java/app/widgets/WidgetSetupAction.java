/*
 * One Function0 type serves as both the factory for the widget AppState and its two widget refresh
 * callbacks. Kind 0 gathers the ComponentNames for the main activity, both widget configuration
 * activities, both widget providers, and the pinned-widget receiver. It adds the two item helpers
 * and two new WidgetSetupAction instances of kinds 1 and 2. It puts all of these into an
 * AppStateBuilder and returns a new AppState. Later, when the app invokes those nested actions,
 * they ask all route stop widgets, or all stop timetable board widgets, to update.
 */
package app.widgets;

import app.config.AppState;
import app.config.AppStateBuilder;

import app.widget2.RouteLorleVexUpdater;

import app.widget3.StopTimetableBoardWidgetHelper;

import Q7.w_2;

import android.content.ComponentName;

import android.content.Context;
import com.cyribex.p.barbuses.app.widgets.WidgetPinnedBroadcastReceiver;
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexConfigurationActivity;
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexProvider;
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetConfigurationActivity;
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetProvider;
import com.cyribex.p.barbuses.main.MainActivity;

import kotlin.jvm.functions.Function0;

public final class WidgetSetupAction implements Function0<Object> {
    public final int kind;
    /**
     * The Context passed to every ComponentName, helper, and nested action built here.
     */
    public final Context app;

    public WidgetSetupAction(Context app, int kind) {
        this.kind = kind;
        this.app = app;
    }

    // kind 0 builds the widget setup; 1 and 2 refresh the route stop and stop timetable board widgets.
    @Override
    public final Object invoke() {
        Object unit = w_2.a;
        Context app = this.app;
        switch (kind) {
            case 0: {
                // Each kind-0 call builds new ComponentNames and helpers, so two calls return
                // separate AppState objects.
                ComponentName mainActivity = new ComponentName(app, MainActivity.class);
                ComponentName routeStopConfig = new ComponentName(app, RouteLorleVexConfigurationActivity.class);
                ComponentName routeStopProvider = new ComponentName(app, RouteLorleVexProvider.class);
                RouteStopProvider routeStopHolder = new RouteStopProvider(app, null);
                // The route stop update action reuses this class with kind 1 and the same Context.
                WidgetSetupAction routeStopAction = new WidgetSetupAction(app, 1);
                ComponentName stopBoardConfig = new ComponentName(app, StopTimetableBoardWidgetConfigurationActivity.class);
                ComponentName stopBoardProvider = new ComponentName(app, StopTimetableBoardWidgetProvider.class);
                WidgetItem widgetItem = new WidgetItem(app, null);
                // The stop board update action uses kind 2, which goes to the default branch.
                WidgetSetupAction stopBoardAction = new WidgetSetupAction(app, 2);
                ComponentName pinnedReceiver = new ComponentName(app, WidgetPinnedBroadcastReceiver.class);
                AppStateBuilder builder = new AppStateBuilder();
                builder.mainActivity = mainActivity;
                builder.routeStopConfigurationActivity = routeStopConfig;
                builder.routeLorleVexProvider = routeStopProvider;
                builder.routeStopProvider = routeStopHolder;
                builder.routeStopUpdateAction = routeStopAction;
                builder.stopTimetableBoardConfigurationActivity = stopBoardConfig;
                builder.stopTimetableBoardWidgetProvider = stopBoardProvider;
                builder.stopTimetableBoardItem = widgetItem;
                builder.stopTimetableBoardUpdateAction = stopBoardAction;
                builder.widgetPinnedReceiver = pinnedReceiver;
                return new AppState(builder);
            }
            case 1: {
                RouteLorleVexUpdater updater = RouteLorleVexProvider.updater;
                // requestUpdateAll is called statically with the Context. The result of this call
                // is unit, not an AppState.
                RouteLorleVexUpdater.requestUpdateAll(app);
                return unit;
            }
            // Any kind other than 0 and 1 lands here. Kind 5, for example, also sends the stop
            // timetable board update broadcast.
            default: {
                StopTimetableBoardWidgetHelper updater = StopTimetableBoardWidgetProvider.helper;
                StopTimetableBoardWidgetHelper.sendUpdateBroadcastToAll(app);
                return unit;
            }
        }
    }
}
