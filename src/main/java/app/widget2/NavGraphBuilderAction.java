/*
 * One callback class with two behaviours, chosen by which constructor builds it. Kind 0 receives a
 * navigation builder and registers three destinations: "a", "b/{transportType}/{routeId}" and "c".
 * Kind 1 receives a WidgetConfig. It starts a WidgetPinLogger job, then navigates to "c", first
 * clearing the back stack back to the graph's start destination. Both kinds share the view model
 * and nav controller, so "c" must stay the same string in both branches.
 */
package app.widget2;

import app.actions.ComposeContentLambda;
import app.cache.keys.WidgetConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavGraphBuilderAction implements Function1 {
    /**
     * Set only by the constructors: the (viewModel, navController) order gives 1 and the
     * (navController, viewModel) order gives 0, so swapping arguments changes behaviour.
     */
    public final int kind;
    public final RouteStopViewModel viewModel;
    public final S1.z_2 navController;

    public NavGraphBuilderAction(RouteStopViewModel viewModel, S1.z_2 navController) {
        kind = 1;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        S1.z_2 navController = this.navController;
        RouteStopViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 expects arg to be the navigation builder; any other type fails this
                    // cast.
                    S1.x_2 navigation = (S1.x_2) arg;
                    StartScreenContent startContent = new StartScreenContent(navController, 0);
                    o2.y_2.q(navigation, "a", null, null, null, null, new e0.a_2(1428793809, startContent, true), 254);
                    S1.D_2 transportTypeNavType = S1.E_2.f;
                    S1.f_2 transportTypeArgument = new S1.f_2(transportTypeNavType, false);
                    S1.e_2 transportTypeEntry = new S1.e_2("transportType", transportTypeArgument);
                    S1.D_2 routeIdNavType = S1.E_2.b;
                    S1.f_2 routeIdArgument = new S1.f_2(routeIdNavType, false);
                    // Declares both path placeholders of route "b", so their names must match the
                    // braces in the route string below.
                    List arguments = R7.o_2.T(new S1.e_2[]{transportTypeEntry, new S1.e_2("routeId", routeIdArgument)});
                    ComposeContentLambda routeContent = new ComposeContentLambda(1, viewModel, navController);
                    o2.y_2.q(navigation, "b/{transportType}/{routeId}", arguments, null, null, null,
                            new e0.a_2(-957164408, routeContent, true), 252);
                    FinishDestination widgetContent = new FinishDestination(viewModel, 0);
                    o2.y_2.q(navigation, "c", null, null, null, null, new e0.a_2(86623561, widgetContent, true), 254);
                    return unit;
                }
            default:
                {
                    // Kind 1 (the default branch) expects arg to be a WidgetConfig.
                    WidgetConfig config = (WidgetConfig) arg;
                    // The logger job is started before navigating, and this method does not wait
                    // for it to finish.
                    p8.C_2.B(L1.H_2.i(viewModel), null, 0, new WidgetPinLogger(viewModel, config, null), 3);
                    S1.B_2 optionsBuilder = new S1.B_2();
                    int graphDefault = S1.w_2.o;
                    // Pop everything up to and including the graph's start destination
                    optionsBuilder.d = J4.g_2.l(navController.h()).g;
                    // Inclusive popping also removes the start destination itself, and saveState
                    // false keeps no state for the popped entries.
                    optionsBuilder.e = true;
                    optionsBuilder.f = false;
                    boolean restoreState = optionsBuilder.b;
                    B2.c_2 animations = optionsBuilder.a;
                    boolean launchSingleTop = optionsBuilder.c;
                    int popUpToId = optionsBuilder.d;
                    boolean inclusive = optionsBuilder.e;
                    boolean saveState = optionsBuilder.f;
                    int enterAnim = animations.a;
                    int exitAnim = animations.b;
                    // The options are unpacked field by field into S1.A_2, so restoreState,
                    // launchSingleTop and the animations come from the builder's defaults.
                    S1.z_2.l(navController, "c", new S1.A_2(restoreState, launchSingleTop, popUpToId, inclusive, saveState, enterAnim, exitAnim), 4);
                    return unit;
                }
        }
    }

    public NavGraphBuilderAction(S1.z_2 navController, RouteStopViewModel viewModel) {
        kind = 0;
        this.navController = navController;
        this.viewModel = viewModel;
    }
}
