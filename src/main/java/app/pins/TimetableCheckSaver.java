/*
 * Writes one timestamp under the lastTimetableCheck preferences key when run as an edit lambda
 * over MutablePreferences. create binds the preferences to scope with the captured timestamp, and
 * invokeSuspend stores it.
 */
package app.pins;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import results.ResultKt;

import kotlin.Unit;

public final class TimetableCheckSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * Captured value written as given, with no range check.
     */
    public final long timestamp;

    public TimetableCheckSaver(long timestamp, Continuation continuation) {
        super(2, continuation);
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TimetableCheckSaver timetableCheckSaver = new TimetableCheckSaver(this.timestamp, continuation);
        timetableCheckSaver.scope = value;
        return timetableCheckSaver;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Binds the preferences to a fresh instance, runs the body at once and returns Unit.
        TimetableCheckSaver timetableCheckSaver = (TimetableCheckSaver) create((MutablePreferences) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        timetableCheckSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // After rethrowing any failure, stores the timestamp boxed as a Long, replacing any
        // earlier value under the key.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(SlotStorageKeys.lastTimetableCheck, new Long(this.timestamp));
        return Unit.INSTANCE;
    }
}
