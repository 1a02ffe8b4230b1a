/*
 * Holds every argument of the stop board screen and forwards them, unchanged and in order, to
 * Screens.StopBoard when invoked with a composer and a changed value. All eleven fields are set
 * once in the constructor and only read in invoke.
 */
package app.actions;

import app.screens.Screens;

import app.timetable.model.MainTab;

import app.ui.ScreenAction;

public final class StopBoardContent implements d8.e_2 {
    public final MainTab parent;
    public final boolean enabled;
    public final x2.i timetable;
    public final d8.a_2 header;
    public final d8.a_2 footer;
    public final ScreenAction stateA;
    public final ScreenAction stateB;
    public final ScreenAction stateC;
    public final d8.a_2 action;
    public final d8.c_2 onClick;
    public final i0.q_2 theme;

    /**
     * header, footer and action share type d8.a_2, and stateA to stateC share ScreenAction. Mixing
     * up their order compiles but passes the wrong value to StopBoard.
     */
    public StopBoardContent(MainTab parent, boolean enabled, x2.i timetable, d8.a_2 header, d8.a_2 footer, ScreenAction stateA, ScreenAction stateB, ScreenAction stateC, d8.a_2 action, d8.c_2 onClick, i0.q_2 theme, int i) {
        this.parent = parent;
        this.enabled = enabled;
        this.timetable = timetable;
        this.header = header;
        this.footer = footer;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.action = action;
        this.onClick = onClick;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        MainTab tab = this.parent;
        boolean isEnabled = this.enabled;
        x2.i timetableValue = this.timetable;
        d8.a_2 headerValue = this.header;
        d8.a_2 footerValue = this.footer;
        ScreenAction first = this.stateA;
        ScreenAction second = this.stateB;
        ScreenAction third = this.stateC;
        d8.a_2 actionValue = this.action;
        d8.c_2 clickHandler = this.onClick;
        i0.q_2 modifier = this.theme;
        W.o_2 composer = (W.o_2) composerArg;
        ((Integer) changedArg).getClass();
        Screens.StopBoard(tab, isEnabled, timetableValue, headerValue, footerValue, first, second, third, actionValue, clickHandler, modifier, composer, W.c_2.Y(805306369));
        return Q7.w_2.a;
    }
}
