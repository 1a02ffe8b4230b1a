/*
 * A two-argument suspend lambda bound to a MeasurementClient, run by
 * MeasurementClient.doRegisterWebSource inside coroutineScope. create makes a fresh copy tied to
 * the given completion and stores the scope argument in input. invokeSuspend reads input back
 * after rethrowing any failure passed in as result.
 */
package app.measurement;

import async.CoroutineScope;

import core.Unit;

import coroutines.Continuation;

import functions.Function2;

import results.ResultKt;

import suspending.SuspendLambda;

public final class MeasurementSuspendLambda extends SuspendLambda implements Function2 {
    public final MeasurementClient client;

    public MeasurementSuspendLambda(MeasurementClient measurementClient, Continuation continuation) {
        super(2, continuation);
        this.client = measurementClient;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per run keeps each run's input and continuation separate from the
        // original.
        MeasurementSuspendLambda lambda = new MeasurementSuspendLambda(client, continuation);
        lambda.input = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((MeasurementSuspendLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    public Object input;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.input;
        throw null;
    }
}
