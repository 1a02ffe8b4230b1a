/*
 * Supplier that runs an action chosen by kind on an owner view model and a data object. Kinds 0
 * and 1 both cast the owner to TimetableViewModel and the data to StopEntry, then call selectEntry
 * with isLast. StopListUpdater uses kind 0 for active entries and kind 1 for inactive ones. Any
 * other kind throws IllegalArgumentException.
 */
package app.screens;

import radius.RadiusModel;

import lifecycle.BaseViewModel;

import runtime.InputViewModel;

import android.os.Bundle;

import app.actions.DispatchAction;

import app.arrivals.ArrivalItem;

import app.flow.IntValue;

import app.stops.OptionsList;
import app.stops.StopActionFunction;
import app.stops.StopsViewModel;

import app.timetable.model.Stop;
import app.timetable.model.StopEntry;

import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;

import com.google.firebase.analytics.FirebaseAnalytics;

import functions.Supplier;

import icons.AppIcons;

import base.Unit;

import java.util.Collections;
import java.util.List;

public final class StopLongClickAction implements Supplier {
    public final int kind;
    public final BaseViewModel owner;
    /**
     * Typed as Object so that different kinds could carry different payloads. Kinds 0 and 1
     * require a StopEntry, or the cast fails.
     */
    public final Object data;
    /**
     * Passed on to selectEntry and set by StopListUpdater for the final row only.
     */
    public final boolean isLast;

    public StopLongClickAction(BaseViewModel baseViewModel, Object data, boolean isLast, int kind) {
        this.kind = kind;
        this.owner = baseViewModel;
        this.data = data;
        this.isLast = isLast;
    }

    @Override
    public final Object invoke() {
        Bundle bundle;
        switch (this.kind) {
            case 0:
                TimetableViewModel.selectEntry((TimetableViewModel) this.owner, (StopEntry) this.data, this.isLast);
                return Unit.INSTANCE;
            case 1:
                TimetableViewModel.selectEntry((TimetableViewModel) this.owner, (StopEntry) this.data, this.isLast);
                return Unit.INSTANCE;
            // The stop options (the other kinds) moved to app/stops/StopLongClickAction.java.
            default:
                // Unknown kinds fail at once, with the kind value in the message.
                throw new IllegalArgumentException("StopLongClickAction kind " + this.kind);
        }
    }
}
