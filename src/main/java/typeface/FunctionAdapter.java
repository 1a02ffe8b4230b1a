/*
 * Adapts a UnaryFunction to java.util.function.Function so it can be used wherever a Function is
 * expected. Kind 0 treats the function as an IndexedFactory whose result is cast to ScheduleCache.
 * Any other kind treats it as a MultiCaseFunction whose result is cast to TransitCache.
 */
package typeface;

import app.actions.MultiCaseFunction;

import factories.IndexedFactory;

import functions.UnaryFunction;

import app.schedule.ScheduleCache;
import app.schedule.TransitCache;

import java.util.function.Function;

public final class FunctionAdapter implements Function {
    public final int kind;
    public final UnaryFunction function;

    public FunctionAdapter(UnaryFunction function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return (ScheduleCache) ((IndexedFactory) this.function).invoke(obj);
            default:
                return (TransitCache) ((MultiCaseFunction) this.function).invoke(obj);
        }
    }
}
