/*
 * Composes the main screen for the current back stack entry: it maps the entry's route to a
 * MainTab, derives a refreshing flag from the view model and passes both to
 * MainScreenKt.MainScreen with remembered click handlers. Handlers are kept in composer slots and
 * rebuilt only when composer.f reports a changed input or the slot still holds W.k_2.a, except the
 * selected-state setter, which is built once. The stop, timetable and transport-change NavLambda
 * callbacks go through unchanged.
 */
package app.actions;

import W.U_2;


import app.main.MainScreenKt;
import app.routes.NavLambda;
import app.timetable.model.MainTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransportScreen implements Function2 {
    public final S1.t_2 backStackEntry;
    public final MainScreenState viewModel;
    public final x2.i navigator;
    public final Function1 onTransportClick;
    public final NavLambda onRouteClick;
    public final NavLambda onStopClick;
    public final NavLambda onTimetableClick;
    public final NavLambda onTransportChange;
    /**
     * Written by the StateSetter given to MainScreen; that setter is created on the first pass
     * only, so it keeps writing to the instance present then.
     */
    public final U_2 selectedState;

    public TransportScreen(S1.t_2 destination, MainScreenState viewModel, x2.i navigator, Function1 onTransportClick, NavLambda onRouteClick, NavLambda onStopClick, NavLambda onTimetableClick, NavLambda onTransportChange, U_2 selectedState) {
        this.backStackEntry = destination;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.onTransportClick = onTransportClick;
        this.onRouteClick = onRouteClick;
        this.onStopClick = onStopClick;
        this.onTimetableClick = onTimetableClick;
        this.onTransportChange = onTransportChange;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        W.o_2 composer = (W.o_2) composerObject;
        // When changedFlags & 3 equals 2 and composer.x() is true, only composer.K() runs and
        // MainScreen is not called; flag values 0, 1 and 3 always compose.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.x()) {
            composer.K();
        } else {
            MainTab maybeStop = null;
            S1.t_2 backStackEntry = this.backStackEntry;
            String route;
            // A null back stack entry leaves route null, so maybeStop stays null.
            if (backStackEntry != null) {
                route = backStackEntry.h;
            } else {
                route = null;
            }
            // Map the current route to the tab it shows.
            if (route != null) {
                switch (route) {
                    case "nearby":
                        maybeStop = MainTab.Nearby;
                        break;
                    case "routes":
                        maybeStop = MainTab.Routes;
                        break;
                    case "my":
                        maybeStop = MainTab.My;
                        break;
                    case "stops":
                        maybeStop = MainTab.Stops;
                        break;
                    case "transport":
                        maybeStop = MainTab.Transport;
                        break;
                    default:
                        // Any other route, like a null one, leaves maybeStop null and MainScreen
                        // receives no tab.
                        break;
                }
            }
            // refreshing is true while contentReady holds false; a null value there would fail
            // when unboxed.
            boolean refreshing = !(Boolean) this.viewModel.contentReady.getValue();
            composer.Q(-895424821);
            Function1 onTransportClick = this.onTransportClick;
            // Both the callback and the current tab are checked, so switching to another route's
            // tab rebuilds the handler with the new tab.
            boolean transportChanged = composer.f(onTransportClick) | composer.f(maybeStop);
            Object transportAction = composer.G();
            Object empty = W.k_2.a;
            if (transportChanged || transportAction == empty) {
                transportAction = new UiEventHandler(3, onTransportClick, maybeStop);
                composer.a0(transportAction);
            }
            Function0 onTabAction = (Function0) transportAction;
            composer.p(false);
            composer.Q(-895388550);
            NavLambda onRouteClick = this.onRouteClick;
            boolean routeChanged = composer.f(onRouteClick);
            Object routeAction = composer.G();
            if (routeChanged || routeAction == empty) {
                routeAction = new DispatchAction(onRouteClick, 0);
                composer.a0(routeAction);
            }
            Function0 onRouteAction = (Function0) routeAction;
            composer.p(false);
            composer.Q(-895377533);
            MainScreenState viewModel = this.viewModel;
            boolean viewModelChanged = composer.f(viewModel);
            Object writeToAuthorAction = composer.G();
            if (viewModelChanged || writeToAuthorAction == empty) {
                // Binds viewModel's onWriteToAuthorClick as a Function0; a different viewModel
                // instance rebuilds the binding.
                writeToAuthorAction = new BoundAction(0, viewModel, MainScreenState.class, "onWriteToAuthorClick", "onWriteToAuthorClick()V", 0, 0);
                composer.a0(writeToAuthorAction);
            }
            k8.e_2 writeToAuthorFunction = (k8.e_2) writeToAuthorAction;
            composer.p(false);
            Function0 onWriteToAuthorClick = (Function0) writeToAuthorFunction;
            composer.Q(-895375602);
            Object selectedSetter = composer.G();
            // No change check here: the setter is created once for this slot and reused on every
            // later pass.
            if (selectedSetter == empty) {
                selectedSetter = new StateSetter(this.selectedState, 0);
                composer.a0(selectedSetter);
            }
            Function1 stateSetter = (Function1) selectedSetter;
            composer.p(false);
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.c_2.a;
            MainScreenKt.MainScreen(maybeStop, refreshing, this.navigator, onTabAction, onRouteAction, this.onStopClick, this.onTimetableClick, this.onTransportChange, onWriteToAuthorClick, stateSetter, fillMaxSize, composer, 805306368);
        }
        return Unit.INSTANCE;
    }
}
