/*
 * Applies one state change to a single U_2 holder, picked by an index fixed at construction, and
 * for indices 4 and 6 also records an analytics event. Indices 1, 3, 4 and 6 flip a stored
 * Boolean. Indices 2, 5 and any unmatched value clear it to false. Index 0 stores an IntValue
 * instead, so the same holder carries different value kinds depending on the index.
 */
package app.actions;

import W.U_2;

import android.os.Bundle;

import app.analytics.AnalyticsHolder;

import app.logging.CrashLogger;

import app.flow.IntValue;

public final class MenuToggleAction implements d8.a_2 {
    public final int index;
    public final U_2 state;

    public MenuToggleAction(U_2 state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.state.setValue(new IntValue(2131624294));
                return Q7.w_2.a;
            // Flipping reads the current value as a Boolean, so the holder must already hold a
            // non-null Boolean. A null throws NullPointerException on unboxing, and another type
            // throws ClassCastException.
            case 1:
                U_2 state1 = this.state;
                Boolean bool = (Boolean) state1.getValue();
                state1.setValue(Boolean.valueOf(!bool.booleanValue()));
                return Q7.w_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Q7.w_2.a;
            case 3:
                U_2 state2 = this.state;
                Boolean bool2 = (Boolean) state2.getValue();
                state2.setValue(Boolean.valueOf(!bool2.booleanValue()));
                return Q7.w_2.a;
            case 4:
                U_2 state3 = this.state;
                Boolean bool3 = (Boolean) state3.getValue();
                state3.setValue(Boolean.valueOf(!bool3.booleanValue()));
                // The flip happens before logging, so a logging failure still leaves the new value
                // in place. The exception is caught and handed to CrashLogger instead of
                // propagating.
                try {
                    AnalyticsHolder.analytics.a.zza("b_route_stop_timetable_menu_click", (Bundle) null);
                } catch (Exception e) {
                    CrashLogger.instance.log("Failed to log the event=b_route_stop_timetable_menu_click.", e);
                }
                return Q7.w_2.a;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Q7.w_2.a;
            case 6:
                U_2 state4 = this.state;
                Boolean bool4 = (Boolean) state4.getValue();
                state4.setValue(Boolean.valueOf(!bool4.booleanValue()));
                try {
                    AnalyticsHolder.analytics.a.zza("b_stop_board_menu_click", (Bundle) null);
                } catch (Exception e2) {
                    CrashLogger.instance.log("Failed to log the event=b_stop_board_menu_click.", e2);
                }
                return Q7.w_2.a;
            default:
                this.state.setValue(Boolean.FALSE);
                return Q7.w_2.a;
        }
    }
}
