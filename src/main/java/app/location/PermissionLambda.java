/*
 * Draws a content composable from stored insets, modifier chain, action set and content lambda.
 * Mode 0 renders LocationScreens.content and any other mode renders StopScreens.content; both get
 * the same arguments in the same order.
 */
package app.location;

import actions.ActionSet;

import base.UnitValue;

import functions.Lambda1;
import functions.Lambda2;

import layout.InsetValues;

import modifiers.ModifierChain;

import runtime.ComposeUpdaters;
import runtime.UiComposer;

import app.stops.StopScreens;

public final class PermissionLambda implements Lambda2 {
    public final int mode;
    public final InsetValues theme;
    public final ModifierChain state;
    public final ActionSet colors;
    public final Lambda1 content;

    /**
     * The flags argument is not stored.
     */
    public PermissionLambda(InsetValues theme, ModifierChain state, ActionSet colors, Lambda1 content, int flags, int mode) {
        this.mode = mode;
        this.theme = theme;
        this.state = state;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).getClass();
        // Every call computes the changed flags from 0xc01. The second argument is only
        // null-checked.
        int changedFlags = ComposeUpdaters.changedFlags(0xc01);
        switch (this.mode) {
            case 0:
                LocationScreens.content(changedFlags, theme, colors, composer, content, state);
                return UnitValue.INSTANCE;
            default:
                StopScreens.content(changedFlags, theme, colors, composer, content, state);
                return UnitValue.INSTANCE;
        }
    }
}
