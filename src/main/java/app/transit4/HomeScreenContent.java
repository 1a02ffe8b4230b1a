/*
 * Function4 body run for the home destination. It keeps the eleven providers given to its
 * constructor. On each invoke it passes them, in constructor order, together with the composer to
 * UiHelpers.BindViewModel. The animated scope and back stack entry are only cast, never used.
 */
package app.transit4;

import app.actions.AppNavGraph;

import app.nav.state.NavBackStackEntry;

import app.transition.AnimatedScope;

import app.ui.common.UiHelpers;

import app.functions.Function4;

import app.lang.Unit;

import app.runtime.Composer;

import app.providers.ValueProvider;

public final class HomeScreenContent implements Function4 {
    /**
     * Fields follow the exact parameter order of BindViewModel; swapping two of the same type
     * would compile but pass the wrong provider.
     */
    public final ValueProvider cityIdProvider;
    public final AppNavGraph transportTypeProvider;
    public final AppNavGraph routeIdProvider;
    public final AppNavGraph stopIdProvider;
    public final AppNavGraph timetableIntervalProvider;
    public final ValueProvider tripIndexProvider;
    public final ValueProvider routeProvider;
    public final AppNavGraph stateProvider;
    public final ValueProvider stopProvider;
    public final ValueProvider tripProvider;
    public final ValueProvider timetableProvider;

    public HomeScreenContent(
            ValueProvider cityIdProvider,
            AppNavGraph transportTypeProvider,
            AppNavGraph routeIdProvider,
            AppNavGraph stopIdProvider,
            AppNavGraph timetableIntervalProvider,
            ValueProvider tripIndexProvider,
            ValueProvider routeProvider,
            AppNavGraph stateProvider,
            ValueProvider stopProvider,
            ValueProvider tripProvider,
            ValueProvider timetableProvider) {
        this.cityIdProvider = cityIdProvider;
        this.transportTypeProvider = transportTypeProvider;
        this.routeIdProvider = routeIdProvider;
        this.stopIdProvider = stopIdProvider;
        this.timetableIntervalProvider = timetableIntervalProvider;
        this.tripIndexProvider = tripIndexProvider;
        this.routeProvider = routeProvider;
        this.stateProvider = stateProvider;
        this.stopProvider = stopProvider;
        this.tripProvider = tripProvider;
        this.timetableProvider = timetableProvider;
    }

    @Override
    public final Object invoke(Object animatedScope, Object targetState, Object composerArg, Object changed) {
        // These casts throw ClassCastException on arguments of any other type, even though scope
        // and entry go unused afterwards.
        AnimatedScope scope = (AnimatedScope) animatedScope;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) targetState;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();

        // The changed value read above is not forwarded; 0 is passed in its place.
        UiHelpers.BindViewModel(
                cityIdProvider,
                transportTypeProvider,
                routeIdProvider,
                stopIdProvider,
                timetableIntervalProvider,
                tripIndexProvider,
                routeProvider,
                stateProvider,
                stopProvider,
                tripProvider,
                timetableProvider,
                composer,
                0);
        // Unit.INSTANCE is the function interface's required return and carries no result.
        return Unit.INSTANCE;
    }
}
