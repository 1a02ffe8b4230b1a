/*
 * A composable body that draws one of two screens with a shared set of inputs: the nav controller,
 * a view model, a boolean and a modifier. Kind 0 casts the view model to RouteStopViewModel and
 * calls o2.y_2.e. Any other kind casts it to TimetableViewModel and calls u0.h. Both branches use
 * the flags from W.c_2.Y(3073).
 */
package app.widget2;

import D5.u0;

import L1.N;

import app.widget3.TimetableViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final S1.z_2 state;
    /**
     * Declared with the general type N; the branch cast assumes kind 0 holds a RouteStopViewModel
     * and other kinds hold a TimetableViewModel, otherwise a ClassCastException is thrown.
     */
    public final N stop;
    public final boolean globalChangeHandler;
    public final i0.q_2 modifier;

    public ScreenContent(S1.z_2 state, N stop, boolean globalChangeHandler, i0.q_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.stop = stop;
        this.globalChangeHandler = globalChangeHandler;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Only kind 0 is tested, so any non-zero kind takes the timetable branch.
        switch (kind) {
            case 0:
                {
                    W.o_2 composer = (W.o_2) composerArg;
                    int updatedFlags = W.c_2.Y(3073);
                    boolean globalChangeHandler = this.globalChangeHandler;
                    i0.q_2 modifier = this.modifier;
                    o2.y_2.e(this.state, (RouteStopViewModel) stop, globalChangeHandler, modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    W.o_2 composer = (W.o_2) composerArg;
                    int updatedFlags = W.c_2.Y(3073);
                    boolean globalChangeHandler = this.globalChangeHandler;
                    i0.q_2 modifier = this.modifier;
                    u0.h(this.state, (TimetableViewModel) stop, globalChangeHandler, modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
