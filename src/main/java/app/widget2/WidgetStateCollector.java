/*
 * Suspendable collector for the theme setting flow. For each emitted value, invoke uses create to
 * build a fresh collector holding that value, then runs its body at once, and the body stores the
 * value in the view model's observable state. Each value goes straight into that state.
 */
package app.widget2;

import base.UnitValue;

import continuations.ContinuationRef;

import coroutines.SuspendBlock;

import functions.Lambda2;

import settings.ThemeSettingValue;

import results.ResultChecks;

public final class WidgetStateCollector extends SuspendBlock implements Lambda2 {
    public Object value;
    public final RouteStopViewModel viewModel;

    public WidgetStateCollector(RouteStopViewModel routeStopViewModel, ContinuationRef continuation) {
        super(2, continuation);
        this.viewModel = routeStopViewModel;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        // Each emission gets its own instance so that the value of one emission is never held in a
        // collector used for another.
        WidgetStateCollector widgetStateCollector = new WidgetStateCollector(this.viewModel, continuation);
        widgetStateCollector.value = obj;
        return widgetStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to ThemeSettingValue makes an emission of any other type fail here, before
        // anything reaches the state.
        WidgetStateCollector widgetStateCollector = (WidgetStateCollector) create((ThemeSettingValue) obj, (ContinuationRef) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        // The body completes without suspending, so invoke can return unit directly and ignore its
        // result.
        widgetStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming result is checked before the stored value is written to the state.
        ResultChecks.throwOnFailure(obj);
        ThemeSettingValue state = (ThemeSettingValue) this.value;
        this.viewModel.state.setValue(state);
        return UnitValue.INSTANCE;
    }
}
