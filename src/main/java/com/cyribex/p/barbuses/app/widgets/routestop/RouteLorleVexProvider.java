/*
 * Turns each platform callback for the route-stop home screen widget into background work plus an
 * analytics event. The update, delete and options-change callbacks call goAsync and hand the
 * PendingResult to a coroutine started in AppModule's scope, so the broadcast stays alive while
 * that work runs. onEnabled switches on the time-tick receiver, onDisabled cancels the update
 * alarm, and onRestored passes the remapped widget ids on. Every callback logs its event inside a
 * try, so an analytics failure only goes to CrashLogger and never aborts the callback.
 */
package com.cyribex.p.barbuses.app.widgets.routestop;

import app.widget2.RouteLorleVexUpdateCoroutine;
import app.widget2.RouteStopUpdateAlarmCoroutine;
import app.widget2.RouteLorleVexUpdater;
import app.widget2.SaveWidgetIdsCoroutine;
import app.widget2.RestoreWidgetIdsCoroutine;

import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;
import app.timetable.model.PinRequest;

import graphics.GradientShaders;

import app.di.AppModule;

import kotlin.Pair;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import android.content.Intent;
import p8.C_2;

public final class RouteLorleVexProvider extends AppWidgetProvider {

    /**
     * Static, so every provider instance shares it, since Android creates a fresh provider object
     * for each broadcast.
     */
    public static final RouteLorleVexUpdater updater = new RouteLorleVexUpdater();
    public static Pair<PinRequest, Intent> intentToStart;

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                                int appWidgetId, Bundle newOptions) {
        if (newOptions == null) return;

        // Below API 31 the widget is redrawn here for its new options, and from 31 on only the
        // event is logged.
        if (Build.VERSION.SDK_INT < 31) {
            // goAsync lets the receiver outlive this method, and the returned PendingResult must
            // be finished once the coroutine is done, or the broadcast counts as still running
            // until it times out.
            PendingResult pr = goAsync();
            C_2.B(
                    AppModule.INSTANCE.getScope().getValue(),
                    null,
                    0,
                    new RouteLorleVexUpdateCoroutine(pr, context, appWidgetManager,
                            appWidgetId, newOptions),
                    3);
        }

        try {
            AnalyticsHolder.analytics.a.zza("b_widget_rs_options_change", null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_widget_rs_options_change.", e);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        // An empty array has nothing to remove, so no async work is started.
        if (appWidgetIds.length == 0) return;

        PendingResult pr = goAsync();
        C_2.B(AppModule.INSTANCE.getScope().getValue(), null, 0,
                new SaveWidgetIdsCoroutine(pr, appWidgetIds), 3);

        try {
            AnalyticsHolder.analytics.a.zza("b_widget_rs_deleted", null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_widget_rs_deleted.", e);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // cancel only takes effect if this PendingIntent matches the one the alarm was set with,
        // and StopTimetableBoardWidgetProvider cancels the one built by the same helper.
        alarmManager.cancel(GradientShaders.alarmPendingIntent(context));

        try {
            AnalyticsHolder.analytics.a.zza("b_widget_rs_provider_disabled", null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_widget_rs_provider_disabled.", e);
        }
    }

    @Override
    public final void onEnabled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ComponentName componentNameReceiver = new ComponentName(context, RouteStopAlarmTimeTickReceiver.class);

        // DONT_KILL_APP keeps the running process alive while the component state changes.
        packageManager.setComponentEnabledSetting(componentNameReceiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        try {
            AnalyticsHolder.analytics.a.zza("b_widget_rs_provider_enabled", null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_widget_rs_provider_enabled.", e);
        }
    }

    @Override
    public final void onRestored(Context context, int[] oldWidgetIds, int[] appWidgetIds) {
        // By the platform contract, oldWidgetIds[i] became appWidgetIds[i], so both arrays are
        // passed together in their given order.
        C_2.G(new RestoreWidgetIdsCoroutine(oldWidgetIds, appWidgetIds));

        // From API 30 the restore-completed option tells the host that each restored widget needs
        // no configuration step; the string is the key of
        // AppWidgetManager.OPTION_APPWIDGET_RESTORE_COMPLETED.
        if (Build.VERSION.SDK_INT >= 30) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            for (int appWidgetId : appWidgetIds) {
                // A fresh one-entry bundle is built for each id, and updateAppWidgetOptions merges
                // it into that widget's existing options.
                Bundle bundle = new Bundle(1);
                bundle.putBoolean("appWidgetRestoreCompleted", true);
                appWidgetManager.updateAppWidgetOptions(appWidgetId, bundle);
            }
        }

        try {
            AnalyticsHolder.analytics.a.zza("b_widget_rs_restored", null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_widget_rs_restored.", e);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager,
                               int[] appWidgetIds) {
        // A null array means there are no widgets to refresh, so no async work starts.
        if (appWidgetIds == null) return;

        PendingResult pr = goAsync();
        C_2.B(AppModule.INSTANCE.getScope().getValue(), null, 0,
                new RouteStopUpdateAlarmCoroutine(pr, context, appWidgetManager, appWidgetIds, context), 3);

        try {
            FirebaseAnalytics analytics = AnalyticsHolder.analytics;
            analytics.a.zza("b_widget_rs_update", null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_widget_rs_update.", e);
        }
    }
}
