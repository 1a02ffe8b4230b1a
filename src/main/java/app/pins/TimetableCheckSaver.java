package app.pins;

import prefs.SlotStorageSession;

import continuations.Continuation2;

import suspending.SuspendLambda;

import functions.ContentSlot;

import results.ResultKt;

import base.Unit;

/**
 * Writes the time of the last timetable check into the session under lastTimetableCheck, boxed as
 * a Long.
 */
public final class TimetableCheckSaver extends SuspendLambda implements ContentSlot {
    public Object scope;
    public final long timestamp;

    public TimetableCheckSaver(long timestamp, Continuation2 continuation) {
        super(2, continuation);
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        TimetableCheckSaver timetableCheckSaver = new TimetableCheckSaver(this.timestamp, continuation);
        timetableCheckSaver.scope = value;
        return timetableCheckSaver;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        TimetableCheckSaver timetableCheckSaver = (TimetableCheckSaver) create((SlotStorageSession) value, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        timetableCheckSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resumed result before anything is written.
        ResultKt.throwOnFailure(result);
        ((SlotStorageSession) this.scope).set(SlotStorageKeys.lastTimetableCheck, new Long(this.timestamp));
        return Unit.INSTANCE;
    }
}
