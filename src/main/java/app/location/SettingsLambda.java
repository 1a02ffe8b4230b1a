/*
 * A single class with two constructors, each of which fixes the mode. In invoke, the fields typed
 * Object are cast back to the types that constructor stored. Mode 0 draws
 * LocationScreens.screenContent and mode 1 draws TransportScreensKt.itemList. Both forward the
 * stored changed flags with bit 1 set.
 */
package app.location;

import base.UnitValue;

import functions.Lambda0;
import functions.Lambda1;
import functions.Lambda2;

import layout.InsetValues;

import lists.ListPosition;

import modifiers.ModifierChain;

import runtime.ComposeUpdaters;
import runtime.UiComposer;

import scroll.ScrollPosition;

import app.route.TransportScreensKt;

import java.util.List;

public final class SettingsLambda implements Lambda2 {
    public final int mode;
    /**
     * The types held here depend on the constructor. With mode 1, state, colors and modifier hold
     * a ScrollPosition, a List and a ListPosition. With mode 0 they hold a PermissionObserver,
     * InsetValues and a Lambda0. The casts in invoke depend on that pairing.
     */
    public final Object state;
    public final Object colors;
    public final Lambda1 content;
    public final ModifierChain theme;
    public final Object modifier;
    public final int changed;

    /**
     * Builds the mode 1 variant, which renders the item list.
     */
    public SettingsLambda(ScrollPosition state, List colors, Lambda1 content, ModifierChain theme, ListPosition modifier, int changed) {
        this.mode = 1;
        this.state = state;
        this.colors = colors;
        this.content = content;
        this.theme = theme;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // An instance from the second constructor has mode 0, so it takes the first case. Any
        // other mode takes the item-list branch.
        switch (mode) {
            case 0:
                UiComposer composer = (UiComposer) p1;
                ((Integer) p2).getClass();
                // For example, a stored changed of 6 is forwarded as 6 | 1 = 7.
                int changedFlags = ComposeUpdaters.changedFlags(changed | 1);
                Lambda1 composable = content;
                Lambda0 onAction = (Lambda0) modifier;
                LocationScreens.screenContent((PermissionObserver) state, (InsetValues) colors, theme, composable, onAction, composer, changedFlags);
                return UnitValue.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) p1;
                ((Integer) p2).getClass();
                int changedFlags2 = ComposeUpdaters.changedFlags(changed | 1);
                ScrollPosition state = (ScrollPosition) this.state;
                ModifierChain wedgeTransform = theme;
                ListPosition tablet = (ListPosition) modifier;
                TransportScreensKt.itemList(state, (List) colors, content, wedgeTransform, tablet, composer2, changedFlags2);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Builds the mode 0 variant, which renders the permission-driven screen content with an action
     * lambda.
     */
    public SettingsLambda(PermissionObserver state, InsetValues colors, ModifierChain theme, Lambda1 content, Lambda0 modifier, int changed) {
        this.mode = 0;
        this.state = state;
        this.colors = colors;
        this.theme = theme;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }
}
