/*
 * Coroutine body that stores newValue's ordinal() as an Integer under MODE inside a
 * MutablePreferences edit. invoke binds a copy to the preferences through create, runs
 * invokeSuspend at once and returns Unit.
 */
package app.pins;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import settings.StartTab;

public final class ModeOrdinalWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StartTab newValue;
    /**
     * Receiver set by create; invokeSuspend casts it to MutablePreferences.
     */
    public Object L$0;

    public ModeOrdinalWriter(StartTab newValue, Continuation continuation) {
        super(2, continuation);
        this.newValue = newValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ModeOrdinalWriter preferenceWriter = new ModeOrdinalWriter(newValue, continuation);
        preferenceWriter.L$0 = obj;
        return preferenceWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ModeOrdinalWriter writer = (ModeOrdinalWriter) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only the number is kept, not the constant itself, so whatever reads MODE must use the
        // same ordering of StartTab's constants.
        o6.d_2.W(obj);
        ((MutablePreferences) this.L$0).set(FocusActions.MODE, Integer.valueOf(this.newValue.ordinal()));
        return Q7.w_2.a;
    }
}
