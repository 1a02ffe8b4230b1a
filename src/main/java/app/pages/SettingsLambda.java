/*
 * Adapts a stored pair of arguments into a two-argument content slot, so one class can stand in
 * for many screen functions. The constructor records a variant number plus payload and extra
 * objects. invoke switches on the variant, casts payload and extra to the types that variant's
 * target expects, and calls that target with the composer and a recomputed changed-flags value.
 * Callers must therefore pair each variant with arguments of matching types, or the casts fail
 * when invoke runs.
 */
package app.pages;

import layout.ContentPadding;

import app.actions.AppNavGraph;

import app.crashlytics.TextMeasureHelper;

import radius.RadiusModel;

import lang.Unit;

import app.nav.state.NavGraphNode;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import snapshots.StateList;

import java.util.List;

import expressions.ExpressionUtils;

import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;

import effects.EffectPerformer;

import state.UiState;

import content.ContentState;

import transit.TransitModel;

import runtime.Composer;
import runtime.ComposeUpdaters;

import app.arrivals.ItemModel;
import app.arrivals.ItemViews;
import app.arrivals2.StopScreens;
import app.compose.content.DateTimeKt;
import app.lorlevex.ArrivalsScreenKt;
import app.lorlevex.ArrivalsState;

import ui.Modifier;
import ui.ModifierCompanion;

import lifecycle.LifecycleHost;

import labels.LabelViews;

import screens.ScreenContent;

import config.ContentConfig;

import nodes.NodeViews;

import foundation.ItemPosition;

import sections.TabSection;

import functions.ContentSlot;

public final class SettingsLambda implements ContentSlot {
    /**
     * Selects the branch in invoke and is set once, so each instance always calls the same target.
     */
    public final int variant;

    /**
     * First argument of the target call. Its required type depends on variant: a List for 0, 12
     * and 14, a String for the default branch.
     */
    public final Object payload;

    public final Object extra;

    /**
     * Argument order differs from field order: payload comes first, extra last, and the variant
     * comes from the second int.
     */
    public SettingsLambda(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.payload = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes the second invoke argument as an Integer only to check it. A null
        // there throws NullPointerException, and a non-Integer throws ClassCastException.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only this branch passes 49 (bits 0, 4 and 5) to updateChangedFlags; every other
                // branch passes 1.
                RouteUiKt.ItemList((List) this.payload, (Modifier) this.extra, composer, ComposeUpdaters.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // From here on each branch has the same shape, differing only in the target
                // function and the casts applied to payload and extra.
                RouteUiKt.TransitScreen((TransitModel) this.payload, (UiState) this.extra, composer2, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                RouteUiKt.StateContent((ContentState) this.payload, (Modifier) this.extra, composer3, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                DateTimeKt.dateTimeSection((ContentPadding) this.payload, (UiState) this.extra, composer4, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                StopScreens.TabsScreen((AppNavGraph) this.payload, (AppNavGraph) this.extra, composer6, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                ScreenContent.Screen((AppNavGraph) this.payload, (AppNavGraph) this.extra, composer7, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                RadiusModel.Screen((AppNavGraph) this.payload, (AppNavGraph) this.extra, composer8, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                ExpressionUtils.PairContent((UiState) this.payload, (UiState) this.extra, composer9, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                ArrivalsScreenKt.StopScreen((AppNavGraph) this.payload, (AppNavGraph) this.extra, composer10, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                ArrivalsScreenKt.ArrivalsContent((ArrivalsState) this.payload, (ContentConfig) this.extra, composer11, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                ArrivalsScreenKt.ArrivalsList((List) this.payload, (ContentConfig) this.extra, composer12, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                NodeViews.NodeContent((NavGraphNode) this.payload, (Modifier) this.extra, composer13, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                ExpressionUtils.ListContent((List) this.payload, (LifecycleHost) this.extra, composer14, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Reached by every variant without its own case: 4, 9, and any value below 0 or above
            // 14. The payload must then be a String and extra a ModifierCompanion.
            default:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                LabelViews.Label((String) this.payload, (ModifierCompanion) this.extra, composer15, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut constructor that fixes the variant at 9, storing the helper as payload and the
     * performer as extra.
     */
    public SettingsLambda(TextMeasureHelper textMeasureHelper, EffectPerformer effectPerformer) {
        this.variant = 9;
        this.payload = textMeasureHelper;
        this.extra = effectPerformer;
    }
}
