/*
 * Coroutine body that sets the boolean preference FLAG_B to newValue inside a MutablePreferences
 * edit. invoke calls create to make a fresh copy bound to the given preferences, runs
 * invokeSuspend on that copy at once and returns Unit.
 */
package app.pins;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanFlagWriterB extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean newValue;
    /**
     * The preferences that this copy edits. Only create sets it, so invokeSuspend must run on an
     * instance that create returned.
     */
    public Object L$0;

    public BooleanFlagWriterB(boolean newValue, Continuation continuation) {
        super(2, continuation);
        this.newValue = newValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanFlagWriterB preferenceWriter = new BooleanFlagWriterB(newValue, continuation);
        preferenceWriter.L$0 = obj;
        return preferenceWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance that keeps newValue but takes its own receiver, which
        // leaves this lambda free for reuse in later edits.
        BooleanFlagWriterB writer = (BooleanFlagWriterB) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        ((MutablePreferences) this.L$0).set(FocusActions.FLAG_B, Boolean.valueOf(this.newValue));
        return Q7.w_2.a;
    }
}
