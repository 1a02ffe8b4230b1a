/*
 * Handles a long press on a stop as a Supplier. invoke casts data to a Stop and owner to a
 * StopsViewModel. When that model's autoRefresh flag is set, it publishes a one-entry options
 * list, titled with the stop code, into the pinned-stops options state, together with a
 * DispatchAction of kind 22 on the same model. The entry's StopActionFunction gets the stop's
 * sequence and code and kind 0 or 1, as isLast picks. An analytics event with the sequence as
 * stopId is then logged, and a failure to log goes to CrashLogger instead of escaping.
 */
package app.stops;

import radius.RadiusModel;

import lifecycle.BaseViewModel;

import runtime.InputViewModel;

import android.os.Bundle;

import app.actions.DispatchAction;

import app.arrivals.ArrivalItem;

import app.flow.IntValue;

import app.timetable.model.Stop;

import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;

import com.google.firebase.analytics.FirebaseAnalytics;

import functions.Supplier;

import icons.AppIcons;

import base.Unit;

import java.util.Collections;
import java.util.List;

/**
 * A long press on a stop of the stops screen: the stop's options open, to unpin it when it is
 * pinned (isLast carries whether it is) or else to pin it. This is the stops role of the R8-merged
 * app/screens/StopLongClickAction (any kind but 0 and 1), moved; its timetable role stays there.
 */
public final class StopLongClickAction implements Supplier {
    public final int kind;
    public final BaseViewModel owner;
    public final Object data;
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
        // The switch has only a default branch, so kind does not change what happens: every value
        // runs this code.
        switch (this.kind) {
            default:
                // These casts throw ClassCastException unless data is a Stop and owner a
                // StopsViewModel.
                Stop stop = (Stop) this.data;
                StopsViewModel stopsViewModel = (StopsViewModel) this.owner;
                // Options open only while autoRefresh is on; otherwise the long click does
                // nothing.
                if (stopsViewModel.autoRefresh) {
                    // The short sequence is both the action's argument and the stopId logged
                    // below, so the event names the same stop the option acts on.
                    short sequence = stop.sequence;
                    String stopCode = stop.stopCode;
                    List singletonList;
                    // The last stop offers the enabled option with action kind 0; other stops get
                    // the disabled option with kind 1.
                    if (this.isLast) {
                        singletonList = Collections.singletonList(new ArrivalItem(AppIcons.enabledOptionIcon(), new IntValue(2131624313), new StopActionFunction(stopsViewModel, sequence, stopCode, 0)));
                    } else {
                        singletonList = Collections.singletonList(new ArrivalItem(RadiusModel.disabledOptionIcon(), new IntValue(2131624230), new StopActionFunction(stopsViewModel, sequence, stopCode, 1)));
                    }
                    ((InputViewModel) stopsViewModel.pinnedStopsState.optionsState).setValue(new OptionsList(stopCode, singletonList, new DispatchAction(stopsViewModel, 22)));
                    // The bundle is sized for its single stopId entry.
                    bundle = new Bundle(1);
                    bundle.putShort("stopId", sequence);
                    try {
                        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                        if (firebaseAnalytics == null) {
                            firebaseAnalytics = null;
                        }
                        firebaseAnalytics.a.zza("b_all_stops_stop_long_click", bundle);
                    } catch (Exception e) {
                        CrashLogger.instance.log("Failed to log the event=b_all_stops_stop_long_click.", e);
                    }
                }
                // Unit is returned whether or not the options were shown.
                return Unit.INSTANCE;
        }
    }
}
