/*
 * Inside a preferences edit, stores Integer 1 under FocusActions.flagKey without reading the old
 * value first. Running it more than once leaves the same result.
 */
package app.pins;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Writes 1 to the stored flag.
public final class SetFlagOne extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;

    /**
     * create always passes 2, which matches the two arguments invoke receives: the preferences and
     * the completion.
     */
    public SetFlagOne(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetFlagOne lambda = new SetFlagOne(2, continuation);
        lambda.preferences = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Each call runs a fresh instance bound to the given MutablePreferences, with Unit as the
        // first resumption value.
        return ((SetFlagOne) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o6.d_2.W(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;

        // Any earlier value under flagKey is overwritten.
        preferences.set(FocusActions.flagKey, Integer.valueOf(1));
        return Unit.INSTANCE;
    }
}
