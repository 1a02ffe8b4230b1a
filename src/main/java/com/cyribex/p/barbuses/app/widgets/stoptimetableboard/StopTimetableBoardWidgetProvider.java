/*
 * Handles the platform callbacks for the stop timetable board widget, in the same shape as the
 * route-stop provider. Update, delete and pre-API-31 options changes call goAsync and start work
 * in AppModule's scope. That work is either a job object or a lambda that forwards the
 * PendingResult and a Continuation to a Kotlin top-level function. When ApiLevels.hasS12Api is
 * false, onEnabled and onDisabled also turn StopTimetableBoardWidgetService on or off. onEnabled
 * enables the route-stop time-tick receiver, and onDisabled cancels the shared alarm. Each
 * callback ends by logging an analytics event, and any exception goes to CrashLogger instead of
 * propagating.
 */
package com.cyribex.p.barbuses.app.widgets.stoptimetableboard;

import app.widget3.StopTimetableBoardWidgetHelper;
import app.widget3.RefreshDataLambdaKt;
import app.widget3.UpdateWidgetsJob;
import app.widget3.UpdateWidgetsLambdaKt;
import app.widget3.RestoreWidgetIdsJob;
import app.widget3.ApiLevels;

import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;
import app.di.AppModule;

import graphics.GradientShaders;


import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.cyribex.p.barbuses.app.widgets.routestop.RouteStopAlarmTimeTickReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.coroutines.Continuation;

import p8.C_2;

public final class StopTimetableBoardWidgetProvider extends AppWidgetProvider {

    /**
     * A single helper taken from the Kotlin object and shared by every provider instance.
     */
    public static final StopTimetableBoardWidgetHelper helper = StopTimetableBoardWidgetHelper.INSTANCE;

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                                int appWidgetId, Bundle newOptions) {
        // Below API 31 the widgets are refreshed for the new options, and newOptions itself is not
        // passed on, only the widget id.
        if (Build.VERSION.SDK_INT < 31) {
            PendingResult pr = goAsync();
            // The lambda receives the coroutine scope and a continuation, and the raw Continuation
            // cast lets Java call the Kotlin suspend function directly.
            C_2.B(AppModule.INSTANCE.getScope().getValue(), null, 0,
                    (scope, continuation) -> UpdateWidgetsLambdaKt.updateWidgetsLambda(pr, context, appWidgetManager, appWidgetId, (Continuation) continuation), 3);
        }

        try {
            FirebaseAnalytics analytics = AnalyticsHolder.analytics;
            analytics.a.zza("b_widget_stb_options_change", null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_widget_stb_options_change.", e);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        // An empty array has nothing to clean up, so no async work is started.
        if (appWidgetIds.length == 0) return;

        PendingResult pr = goAsync();
        // The deleted ids go to refreshDataLambda with the PendingResult, which must be finished
        // when that work ends.
        C_2.B(AppModule.INSTANCE.getScope().getValue(), null, 0,
                (scope, continuation) -> RefreshDataLambdaKt.refreshDataLambda(pr, appWidgetIds, (Continuation) continuation), 3);

        try {
            FirebaseAnalytics analytics = AnalyticsHolder.analytics;
            analytics.a.zza("b_widget_stb_deleted", null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_widget_stb_deleted.", e);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        // Without the S12 API the list is served through StopTimetableBoardWidgetService, so it is
        // switched off once the last board widget is gone, and onEnabled switches it back on.
        if (!ApiLevels.hasS12Api) {
            PackageManager packageManager = context.getPackageManager();
            ComponentName componentNameFactoryRemote = new ComponentName(context, StopTimetableBoardWidgetService.class);

            packageManager.setComponentEnabledSetting(componentNameFactoryRemote,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Uses the same helper as RouteLorleVexProvider, so disabling this provider cancels the
        // PendingIntent that helper builds.
        alarmManager.cancel(GradientShaders.alarmPendingIntent(context));

        try {
            AnalyticsHolder.analytics.a.zza("b_widget_stb_provider_disabled", null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_widget_stb_provider_disabled.", e);
        }
    }

    @Override
    public final void onEnabled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ComponentName componentNameReceiver = new ComponentName(context,
                RouteStopAlarmTimeTickReceiver.class);

        // Enables the route-stop package's time-tick receiver, the same receiver
        // RouteLorleVexProvider enables.
        packageManager.setComponentEnabledSetting(componentNameReceiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        if (!ApiLevels.hasS12Api) {
            ComponentName componentNameFactoryRemote = new ComponentName(context,
                    StopTimetableBoardWidgetService.class);

            // Must stay in step with onDisabled so that the service state follows whether any
            // board widget exists.
            context.getPackageManager().setComponentEnabledSetting(componentNameFactoryRemote,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }

        try {
            AnalyticsHolder.analytics.a.zza("b_widget_stb_provider_enabled", null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_widget_stb_provider_enabled.", e);
        }
    }

    @Override
    public final void onRestored(Context context, int[] oldWidgetIds, int[] appWidgetIds) {
        // oldWidgetIds[i] maps to appWidgetIds[i], so the arrays are handed over unchanged and in
        // order.
        C_2.G(new RestoreWidgetIdsJob(oldWidgetIds, appWidgetIds));

        // From API 30 each restored widget is flagged as ready, so the host skips reconfiguring
        // it.
        if (Build.VERSION.SDK_INT >= 30) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            for (int appWidgetId : appWidgetIds) {
                Bundle bundle = new Bundle(1);
                bundle.putBoolean(AppWidgetManager.OPTION_APPWIDGET_RESTORE_COMPLETED, true);
                appWidgetManager.updateAppWidgetOptions(appWidgetId, bundle);
            }
        }

        try {
            AnalyticsHolder.analytics.a.zza("b_widget_stb_restored", null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_widget_stb_restored.", e);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager,
                               int[] appWidgetIds) {
        // A null array means there is nothing to refresh, so no async work starts.
        if (appWidgetIds == null) return;

        PendingResult pr = goAsync();
        // UpdateWidgetsJob gets the PendingResult from goAsync, which must be finished when the
        // job ends.
        C_2.B(AppModule.INSTANCE.getScope().getValue(), null, 0,
                new UpdateWidgetsJob(pr, context, appWidgetManager, appWidgetIds, context), 3);

        try {
            FirebaseAnalytics analytics = AnalyticsHolder.analytics;
            analytics.a.zza("b_widget_stb_update", null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_widget_stb_update.", e);
        }
    }
}
