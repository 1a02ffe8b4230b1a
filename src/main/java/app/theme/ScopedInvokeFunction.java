/*
 * Dispatches on kind. A kind of 0 renders ThemeContent with the callback as a composable block,
 * and any other value renders ScreenContent with the callback as a no-argument function. Both get
 * the stored theme state and enabled flag, and both return Unit.
 */
package app.theme;

import base.FunctionBase;
import base.UnitValue;

import composables.ComposableBlock;

import functions.NoArgFunction;
import functions.TwoArgFunction;

import runtime.ComposeUpdaters;
import runtime.UiComposer;

import screens.ScreenContent;

import state.ThemeState;

/**
 * A lambda that takes a composer and changed flags and renders one of two contents.
 */
public final class ScopedInvokeFunction implements TwoArgFunction {
    public final ThemeState content;
    public final boolean enabled;
    public final FunctionBase callback;
    public final int kind;

    public ScopedInvokeFunction(ThemeState content, boolean enabled, FunctionBase callback, int defaults, int kind) {
        this.kind = kind;
        this.content = content;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument passed in is never read; each branch computes its own flags from a
        // fixed value.
        UiComposer composer = (UiComposer) composerArg;
        switch (this.kind) {
            case 0: {
                int changed = ComposeUpdaters.changedFlags(385);
                // The callback must match the branch's type, or this cast throws
                // ClassCastException.
                ThemeContent.render(this.content, this.enabled, (ComposableBlock) this.callback, composer, changed);
                return UnitValue.INSTANCE;
            }
            default: {
                int changed = ComposeUpdaters.changedFlags(1);
                ScreenContent.render(this.content, this.enabled, (NoArgFunction) this.callback, composer, changed);
                return UnitValue.INSTANCE;
            }
        }
    }
}
