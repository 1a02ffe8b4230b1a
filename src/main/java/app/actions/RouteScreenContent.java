/*
 * Adapts one set of screen arguments to a two-argument composable call, picking the screen by the
 * flags field. A value of 0 draws Screens.RouteScreen with target as a ScreenAction, and any other
 * value draws Screens.MainScreen with target as a MainScreenState. The ten remaining arguments are
 * passed through in the same positions to either screen.
 */
package app.actions;

import app.screens.Screens;

import app.ui.ScreenAction;

public final class RouteScreenContent implements d8.e_2 {
    public final int flags;
    public final Object target;
    public final ActionHandler arg1;
    public final ActionHandler arg2;
    public final ActionHandler arg3;
    public final ActionHandler arg4;
    public final ScreenAction arg5;
    public final ScreenAction arg6;
    public final ActionHandler arg7;
    public final ScreenAction arg8;
    public final ScreenAction arg9;
    public final ScreenAction arg10;

    /**
     * Several arguments share the ActionHandler or ScreenAction type, so their order is checked
     * only by position. Swapping two of the same type compiles but wires the wrong callback.
     */
    public RouteScreenContent(Object target, ActionHandler arg1, ActionHandler arg2, ActionHandler arg3, ActionHandler arg4, ScreenAction arg5, ScreenAction arg6, ActionHandler arg7, ScreenAction arg8, ScreenAction arg9, ScreenAction arg10, int i, int flags) {
        this.flags = flags;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.flags;
        W.o_2 composer = (W.o_2) composerArg;
        switch (i) {
            case 0:
                ((Integer) changedArg).getClass();
                Screens.RouteScreen((ScreenAction) this.target, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, composer, W.c_2.Y(1));
                return Q7.w_2.a;
            default:
                ((Integer) changedArg).getClass();
                Screens.MainScreen((MainScreenState) this.target, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, composer, W.c_2.Y(1));
                return Q7.w_2.a;
        }
    }
}
