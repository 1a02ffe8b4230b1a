/*
 * Stateless Function3 shared through INSTANCE: invoking it casts the entry and composer, reads the
 * changed value and draws AppUtils.ScreenEntry with 0.
 */
package app.transit4;

import app.functions.Function3;

import app.lang.Unit;

import app.runtime.Composer;

import app.nav.state.NavBackStackEntry;

import app.ui.compose.AppUtils;

public final class OverlayContent implements Function3 {
    public static final OverlayContent INSTANCE = new OverlayContent();

    @Override
    public final Object invoke(Object entry, Object composerArg, Object changed) {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        AppUtils.ScreenEntry(0, composer);
        return Unit.INSTANCE;
    }
}
