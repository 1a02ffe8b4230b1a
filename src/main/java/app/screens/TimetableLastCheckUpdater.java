/*
 * Publishes the last timetable check to the screen state, given a stored timestamp in
 * milliseconds. It converts the value through a Calendar into a DateTime and flags it as stale
 * when it is older than ten days. It then sets uiState.lastCheck to a TimetableUpdateLastCheck
 * carrying both. A stale check also logs an analytics event, and any exception from logging goes
 * to CrashLogger instead of propagating. A null timestamp throws IllegalStateException.
 */
package app.screens;

import runtime.InputViewModel;

import android.os.Bundle;

import app.time.DateTime;
import app.time.DateTimeCompanion;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function2;

import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;

import continuations.Continuation2;

import suspending.SuspendLambda;

import results.ResultKt;

import base.Unit;

import java.util.Calendar;

public final class TimetableLastCheckUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Long bound by create, which may be null when nothing was stored.
     */
    public Object lastCheck;
    public final TimetableViewModel viewModel;

    public TimetableLastCheckUpdater(TimetableViewModel timetableViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = timetableViewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        TimetableLastCheckUpdater timetableLastCheckUpdater = new TimetableLastCheckUpdater(this.viewModel, continuation);
        timetableLastCheckUpdater.lastCheck = value;
        return timetableLastCheckUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        TimetableLastCheckUpdater timetableLastCheckUpdater = (TimetableLastCheckUpdater) create((Long) value, (Continuation2) continuation);
        Object unit = Unit.INSTANCE;
        timetableLastCheckUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Long lastCheckMillis = (Long) this.lastCheck;
        if (lastCheckMillis != null) {
            // warn when the last check is older than ten days
            boolean currentTimeMillis = System.currentTimeMillis() - lastCheckMillis.longValue() > 864000000;
            TimetableViewModel timetableViewModel = this.viewModel;
            DateTimeCompanion dateTimeCompanion = DateTime.Companion;
            long longValue = lastCheckMillis.longValue();
            dateTimeCompanion.getClass();
            // Calendar.getInstance uses the default time zone and locale. The stored instant is
            // set on it and converted to the DateTime shown in the state.
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(longValue);
            ((InputViewModel) timetableViewModel.uiState.lastCheck).setValue(new TimetableUpdateLastCheck(DateTimeCompanion.fromCalendar(instance), currentTimeMillis));
            if (currentTimeMillis) {
                // Failures while logging are caught and reported, so the state already set above
                // stays in place.
                try {
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                    if (firebaseAnalytics == null) {
                        firebaseAnalytics = null;
                    }
                    firebaseAnalytics.a.zza("b_timetable_update_last_check_warning", (Bundle) null);
                } catch (Exception e) {
                    CrashLogger.instance.log("Failed to log the event=b_timetable_update_last_check_warning.", e);
                }
            }
            return Unit.INSTANCE;
        }
        // Reached only when no last-check timestamp was supplied.
        throw new IllegalStateException("Timetable last check was not found!".toString());
    }
}
