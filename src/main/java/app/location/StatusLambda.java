/*
 * Holds four untyped values and, depending on the mode, casts them to the parameter types of one
 * of four composables and calls it with the composer. Mode 0 draws a location status panel, mode 1
 * a detail date header, mode 2 a radius text field, and any other mode transport content. The
 * second argument is only null-checked.
 */
package app.location;

import actions.ActionSet;

import base.UnitValue;

import details.DetailScreens;

import functions.Lambda0;
import functions.Lambda1;
import functions.Lambda2;

import layout.InsetValues;

import lists.ListPosition;

import modifiers.ModifierChain;

import radius.RadiusModel;

import runtime.ComposeUpdaters;
import runtime.UiComposer;

import app.time.DateTime;

import app.route.TransportScreensKt;

public final class StatusLambda implements Lambda2 {
    public final Object state;
    public final Object content;
    public final Object theme;
    public final Object changed;
    public final int mode;

    /**
     * The type argument is not stored. Which fields must hold which types depends only on mode.
     */
    public StatusLambda(int type, int mode, Object state, Object content, Object theme, Object changed) {
        this.mode = mode;
        this.state = state;
        this.content = content;
        this.theme = theme;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).getClass();
        // Each case starts from its own base changed flags: 1 for modes 0 and 2, 0xc01 for mode 1,
        // and 0x181 for the default. A wrong base changes what the callee treats as already known.
        switch (mode) {
            case 0: {
                int dirty = ComposeUpdaters.changedFlags(1);
                Lambda0 startPlaceholder = (Lambda0) theme;
                Lambda0 endPlaceholder = (Lambda0) changed;
                // For mode 0, state must be a LocationPrompt and content a ModifierChain, and
                // theme and changed must both be no-argument lambdas.
                LocationScreens.statusPanel((LocationPrompt) state, (ModifierChain) content, startPlaceholder, endPlaceholder, composer, dirty);
                return UnitValue.INSTANCE;
            }
            case 1: {
                int dirty = ComposeUpdaters.changedFlags(0xc01);
                DateTime viewModel = (DateTime) theme;
                ListPosition dateTime = (ListPosition) changed;
                // For mode 1, state and content must both be Strings, theme a DateTime and changed
                // a ListPosition.
                DetailScreens.dateHeader((String) state, (String) content, viewModel, dateTime, composer, dirty);
                return UnitValue.INSTANCE;
            }
            case 2: {
                int dirty = ComposeUpdaters.changedFlags(1);
                Lambda0 startPlaceholder = (Lambda0) theme;
                ListPosition endPlaceholder = (ListPosition) changed;
                RadiusModel.textField((String) state, (Lambda1) content, startPlaceholder, endPlaceholder, composer, dirty);
                return UnitValue.INSTANCE;
            }
            // Any mode other than 0 to 2 reaches this case. Here state holds insets, changed holds
            // actions, content holds the modifier chain and theme holds the content lambda.
            default: {
                int dirty = ComposeUpdaters.changedFlags(0x181);
                ActionSet viewModel = (ActionSet) changed;
                InsetValues screenStack = (InsetValues) state;
                ModifierChain customControl = (ModifierChain) content;
                TransportScreensKt.content(dirty, screenStack, viewModel, composer, (Lambda1) theme, customControl);
                return UnitValue.INSTANCE;
            }
        }
    }
}
