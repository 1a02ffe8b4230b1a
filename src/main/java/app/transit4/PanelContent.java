/*
 * Function4 for a panel destination, where the kind field picks what is drawn. Kind 0 shows
 * TimetableComposables.showTimetable. Any other kind shows StopComposables.showStop. The two
 * shared instances cover kinds 0 and 1.
 */
package app.transit4;

import app.functions.Function4;

import app.lang.Unit;

import app.runtime.Composer;

import app.nav.state.NavBackStackEntry;

import app.screens.TimetableComposables;

import app.stops.StopComposables;

import app.transition.AnimatedScope;

public final class PanelContent implements Function4 {
    public static final PanelContent routeInstance =
            new PanelContent(0);
    public static final PanelContent stopInstance =
            new PanelContent(1);
    public final int kind;

    public PanelContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object animatedScope, Object entry, Object composerArg, Object changed) {
        // Both branches cast the same arguments and pass 0 instead of the incoming changed value;
        // only the composable called differs. A kind other than 0 or 1 falls to the stop branch.
        switch (kind) {
            case 0: {
                AnimatedScope scope = (AnimatedScope) animatedScope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerArg;
                ((Number) changed).intValue();
                TimetableComposables.showTimetable(0, composer);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedScope scope = (AnimatedScope) animatedScope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerArg;
                ((Number) changed).intValue();
                StopComposables.showStop(0, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
