/*
 * Declares the navigation arguments shared by the transit destinations, plus homeScreen, which
 * hosts the navigation graph starting at home. homeScreen builds change flags for its two
 * parameters. It skips the body when neither parameter changed and the composer allows skipping.
 * Otherwise it remembers a graph builder and the two transitions, then calls NavHosts.navHost.
 * When endRestartGroup returns a scope, that scope gets a SettingsLambda built from the same
 * arguments.
 */
package app.transit4;

import app.actions.AppNavGraph;

import app.nav.state.NavArgument;
import app.nav.state.NavGraphNode;

import app.runtime.CompositionKey;
import app.runtime.ComposerConstants;
import app.runtime.Composer;
import app.runtime.ScopeUpdate;

import app.filter.Alignment;
import app.filter.AlignmentValues;
import app.filter.Modifier;

import app.functions.SuspendFunction1;

import app.screens.ScreenFactory;

import app.pages.SettingsLambda;

import app.dispatch3.DisplayUtils;

import app.nav.compose.NavHosts;

public abstract class TransitKeys {
    /**
     * Each argument pairs a name with a ScreenFactory; the route key lists in this package reuse
     * these objects.
     */
    public static final NavArgument cityIdParam =
            DisplayUtils.navArgument("cityId", new ScreenFactory(8));
    public static final NavArgument transportTypeParam =
            DisplayUtils.navArgument("transportType", new ScreenFactory(9));
    public static final NavArgument routeIdParam =
            DisplayUtils.navArgument("routeId", new ScreenFactory(14));
    public static final NavArgument stopIdParam =
            DisplayUtils.navArgument("stopId", new ScreenFactory(15));
    public static final NavArgument timetableIntervalParam =
            DisplayUtils.navArgument("timetableInterval", new ScreenFactory(16));
    public static final NavArgument tripIndexParam =
            DisplayUtils.navArgument("tripIndex", new ScreenFactory(17));

    public static final void homeScreen(S1.z_2 navGraphNode, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-233033147);
        // Adds 4 if the node instance changed and 2 if not, then 32 if the modifier changed and 16
        // if not, and ORs in i. With both unchanged and i 0, dirty is 2 | 16 = 18.
        int dirty = (composer.changedInstance(navGraphNode) ? 4 : 2) | i | (composer.changed(modifier) ? 32 : 16);
        // Masking with 19 keeps the bits 1, 2 and 16. A result of 18 means neither parameter
        // changed, and only then may the body be skipped, provided the composer is also skipping.
        if ((dirty & 19) != 18 || !composer.isSkipping()) {
            composer.startReplaceGroup(-123514666);
            boolean graphChanged = composer.changedInstance(navGraphNode);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            // The graph builder is rebuilt when the node instance changed or nothing is stored
            // yet, so a new node never reuses a builder made for the old one.
            if (graphChanged || rememberedValue == empty) {
                rememberedValue = new AppNavGraph(navGraphNode, 16);
                composer.updateRememberedValue(rememberedValue);
            }
            SuspendFunction1 graphBuilder = (SuspendFunction1) rememberedValue;
            // Each startReplaceGroup here is matched by an end(false) before the next group opens.
            composer.end(false);
            // Moves the modifier's flag bits into the 0x380 range and keeps the node's bits in
            // 0xe. With dirty 18 this gives 0x80 | 0x2 = 0x82.
            int navHostFlags = dirty << 3 & 0x380 | dirty & 0xe;
            composer.startReplaceGroup(1291989200);
            Alignment alignment = AlignmentValues.defaultAlignment;
            composer.startReplaceGroup(1780167802);
            Object enterValue = composer.rememberedValue();
            // Transitions are constants, so they are stored once and read back on later passes
            // with no change check.
            if (enterValue == empty) {
                enterValue = RouteTransitionFunction.enterTransition;
                composer.updateRememberedValue(enterValue);
            }
            SuspendFunction1 enterTransition = (SuspendFunction1) enterValue;
            composer.end(false);
            composer.startReplaceGroup(1780169275);
            Object exitValue = composer.rememberedValue();
            if (exitValue == empty) {
                exitValue = RouteTransitionFunction.exitTransition;
                composer.updateRememberedValue(exitValue);
            }
            SuspendFunction1 exitTransition = (SuspendFunction1) exitValue;
            composer.end(false);
            NavHosts.navHost(
                    navGraphNode,
                    "home",
                    modifier,
                    alignment,
                    enterTransition,
                    exitTransition,
                    null,
                    null,
                    graphBuilder,
                    composer,
                    0x1b0000 | navHostFlags & 0xe | navHostFlags & 0x380);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }

        // When a scope is returned, its update block receives a SettingsLambda holding the node, i
        // and modifier.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new SettingsLambda(navGraphNode, i, 13, modifier);
        }
    }
}
