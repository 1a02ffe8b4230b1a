/*
 * Supplies the content of the finish destination for two widget configuration flows, picking the
 * view model type by mode. Each call casts the four nav-graph arguments and remembers a
 * BoundAction that calls the view model's onFinishClick. That action is then passed as a Lambda0
 * to BrushSpec.finishScreen. Both modes follow the same start-group, remember, end-group, compose
 * order, differing only in group key and view model class.
 */
package app.widget2;

import app.actions.BoundAction;

import animation.ContentScope;

import base.UnitValue;

import finish.BrushSpec;

import functions.Lambda0;
import functions.Lambda4;

import navigation.BackStackEntry;

import runtime.ComposerSlots;
import runtime.UiComposer;

import app.widget3.TimetableViewModel;

/**
 * The finish screen of a widget configuration, by mode: 0 the route-stop widget's, 1 the stop
 * board's (the destination "c", "b" of their nav graphs). These are the roles of the R8-merged
 * app/widget2/WidgetLambda.java that the widget configurations use, moved out (a second public class
 * of that name cannot be in another file).
 */
public final class FinishDestination implements Lambda4 {
    /**
     * Picks the branch of invoke and is fixed at construction.
     */
    public final int mode;
    /**
     * The view model the finish action is bound to, cast to the type its mode expects inside
     * invoke.
     */
    public final Object target;

    /**
     * The target comes first and the mode second. target must be a RouteStopViewModel for mode 0
     * and a TimetableViewModel for mode 1, or invoke throws ClassCastException.
     */
    public FinishDestination(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A mode other than 0 or 1 fails only when the content is first invoked, never at
        // construction.
        switch (mode) {
            case 0:
                ContentScope contentScope = (ContentScope) obj;
                BackStackEntry backstackEntry = (BackStackEntry) obj2;
                UiComposer composer = (UiComposer) obj3;
                ((Number) obj4).intValue();
                // The group key must be unique and stable across recompositions, or the remembered
                // slot below would be read from the wrong position.
                composer.startGroup(-1518642494);
                RouteStopViewModel viewModel = (RouteStopViewModel) this.target;
                // changed compares the view model with the instance recorded at this position in
                // the previous composition.
                boolean changed = composer.changed(viewModel);
                Object object = composer.rememberedValue();
                // reuse the remembered callback unless the view model changed
                if (changed || object == ComposerSlots.EMPTY) {
                    // The finish callback is bound to this view model instance, so a stale
                    // callback would call a cleared model. That is why it is rebuilt whenever
                    // changed() reports a new instance.
                    object = new BoundAction(0, viewModel, RouteStopViewModel.class, "onFinishClick", "onFinishClick()V", 0, 12);
                    composer.updateRememberedValue(object);
                }
                // The group is closed on both the reuse path and the rebuild path, so it pairs
                // with startGroup before finishScreen composes its own content.
                composer.endGroup(false);
                // The remembered value is cast to Lambda0, so it must be the BoundAction stored
                // above.
                BrushSpec.finishScreen((Lambda0) object, composer, 0);
                return UnitValue.INSTANCE;
            case 1:
                ContentScope contentScope1 = (ContentScope) obj;
                BackStackEntry backstackEntry1 = (BackStackEntry) obj2;
                UiComposer composer2 = (UiComposer) obj3;
                ((Number) obj4).intValue();
                // The key differs from mode 0's, so the two branches keep their remembered actions
                // in separate groups.
                composer2.startGroup(-522105244);
                TimetableViewModel viewModel2 = (TimetableViewModel) this.target;
                boolean changed2 = composer2.changed(viewModel2);
                Object object2 = composer2.rememberedValue();
                // This uses the same remember-or-rebuild rule as mode 0, keyed on the timetable
                // view model.
                if (changed2 || object2 == ComposerSlots.EMPTY) {
                    object2 = new BoundAction(0, viewModel2, TimetableViewModel.class, "onFinishClick", "onFinishClick()V", 0, 17);
                    composer2.updateRememberedValue(object2);
                }
                composer2.endGroup(false);
                BrushSpec.finishScreen((Lambda0) object2, composer2, 0);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalArgumentException("FinishDestination mode " + mode);
        }
    }
}
