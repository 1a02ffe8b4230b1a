/*
 * Logs errors from the five section flows through the crash logger, choosing the message by kind:
 * 0 pinned routes, 1 pinned stops, 2 route stops history, 3 routes history, and any other value
 * stops history. invoke builds a fresh handler with the same kind, stores the caught error in it
 * and runs invokeSuspend at once. invokeSuspend logs the error and returns Unit, so this code does
 * not rethrow the error.
 */
package app.transit;

import app.logging.CrashLogger;

import results.ResultKt;

import lang.Unit;

import continuation.Continuation2;

import coroutine.SuspendLambda;

import functions.Function3;

// Utility coroutine class for flow error handling
public final class FlowErrorHandler extends SuspendLambda implements Function3 {
    /**
     * Set by invoke on the fresh copy before invokeSuspend reads it. The instance built at the
     * call site with a null completion keeps it null.
     */
    public Throwable error;
    public final int kind;

    /**
     * The first argument goes to the SuspendLambda base, and every caller shown passes 3, the
     * number of invoke arguments. targetKind picks the log message.
     */
    public FlowErrorHandler(int kind, Continuation2 completion, int targetKind) {
        super(kind, completion);
        this.kind = targetKind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 is ignored, p2 is the caught Throwable and p3 the continuation. The branches differ
        // only in the kind they copy, so kind 2 yields a handler that logs the route stops history
        // message.
        FlowErrorHandler handler;
        switch (kind) {
            case 0:
                handler = new FlowErrorHandler(3, (Continuation2)p3, 0);
                handler.error = (Throwable)p2;
                return handler.invokeSuspend(Unit.INSTANCE);
            case 1:
                handler = new FlowErrorHandler(3, (Continuation2)p3, 1);
                handler.error = (Throwable)p2;
                return handler.invokeSuspend(Unit.INSTANCE);
            case 2:
                handler = new FlowErrorHandler(3, (Continuation2)p3, 2);
                handler.error = (Throwable)p2;
                return handler.invokeSuspend(Unit.INSTANCE);
            case 3:
                handler = new FlowErrorHandler(3, (Continuation2)p3, 3);
                handler.error = (Throwable)p2;
                return handler.invokeSuspend(Unit.INSTANCE);
            default:
                handler = new FlowErrorHandler(3, (Continuation2)p3, 4);
                handler.error = (Throwable)p2;
                return handler.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                // From invoke, obj is Unit.INSTANCE, so this does not throw on that path.
                ResultKt.throwOnFailure(obj);
                CrashLogger.instance.log("Exception collecting pinned routes.", error);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                CrashLogger.instance.log("Exception collecting pinned stops.", error);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                CrashLogger.instance.log("Exception collecting routes stops history.", error);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                CrashLogger.instance.log("Exception collecting routes history.", error);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                CrashLogger.instance.log("Exception collecting stops history.", error);
                return Unit.INSTANCE;
        }
    }
}
