/*
 * Passes a stored no-argument lambda to one of six button or screen composables, chosen by the
 * mode fixed at construction. The first argument is the composer; the second, an Integer, is only
 * null-checked. The changed flags passed on are computed from 1 on every call.
 */
package app.location;

import base.UnitValue;

import finish.BrushSpec;

import functions.Lambda0;
import functions.Lambda2;

import runtime.ComposeUpdaters;
import runtime.UiComposer;

import app.stops.StopScreens;

import app.route.TransportScreensKt;

public final class LocationDialogLambda implements Lambda2 {
    public final Lambda0 content;
    public final int mode;

    /**
     * The type argument is not stored; only the mode and the lambda are kept.
     */
    public LocationDialogLambda(int type, int mode, Lambda0 lambda) {
        this.mode = mode;
        this.content = lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).getClass();
        int flags = ComposeUpdaters.changedFlags(1);
        // Modes 0 to 4 each name their own target. Any other value, for example 5, falls through
        // to StopScreens.actionButton.
        switch (this.mode) {
            case 0:
                LocationScreens.actionButton(this.content, composer, flags);
                return UnitValue.INSTANCE;
            case 1:
                LocationScreens.secondaryButton(this.content, composer, flags);
                return UnitValue.INSTANCE;
            case 2:
                BrushSpec.finishScreen(this.content, composer, flags);
                return UnitValue.INSTANCE;
            case 3:
                BrushSpec.finishButton(this.content, composer, flags);
                return UnitValue.INSTANCE;
            case 4:
                TransportScreensKt.actionButton(this.content, composer, flags);
                return UnitValue.INSTANCE;
            default:
                StopScreens.actionButton(this.content, composer, flags);
                return UnitValue.INSTANCE;
        }
    }
}
