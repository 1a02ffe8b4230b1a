/*
 * Coroutine body run once for each emitted theme setting value. create makes a new instance that
 * holds the value in windowContext, and invokeSuspend writes it into the view model's selectedStop
 * state. invoke casts the emitted value to ThemeSettingValue, so the collected flow must emit that
 * type. Nothing here suspends, so each value is applied before invoke returns.
 */
package app.widget3;

import continuation.Continuation2;
import core.Unit;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import results.ResultKt;
import runtime.InputViewModel;
import settings.ThemeSettingValue;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted value, set only by create; the instance built directly by the constructor keeps
     * it null.
     */
    public Object windowContext;
    public final TimetableViewModel message;

    public StateCollector(TimetableViewModel timetableViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.message = timetableViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        StateCollector stateCollector = new StateCollector(this.message, continuation);
        stateCollector.windowContext = obj;
        return stateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateCollector collector = (StateCollector) create((ThemeSettingValue) obj, (Continuation2) obj2);
        Object unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ThemeSettingValue selection = (ThemeSettingValue) this.windowContext;
        InputViewModel inputViewModel = this.message.selectedStop;
        inputViewModel.setValue(selection);
        return Unit.INSTANCE;
    }
}
