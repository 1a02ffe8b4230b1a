/*
 * Turns Android MeasurementManager's callback calls into suspend-style calls that return either a
 * value or COROUTINE_SUSPENDED. Each instance method hands off to a static helper with this
 * client. A helper wraps the caller's intercepted continuation in a ContinuationHolder, sets up
 * cancellability, passes the manager an executor and a receiver that resumes the holder, and
 * returns the holder's result. The manager field is the only state. registerWebSource instead runs
 * MeasurementSuspendLambda inside coroutineScope.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;

import app.ui.common.UiHelpers;

import async.AsyncUtils;
import async.ContinuationHolder;

import core.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import java.util.concurrent.Executor;

import outcome.ContinuationOutcomeReceiver;

public abstract class MeasurementClient {

    /**
     * Read by the static helpers through the client passed to them.
     */
    public final MeasurementManager manager;

    public MeasurementClient(MeasurementManager measurementManager) {
        this.manager = measurementManager;
    }

    /**
     * The public methods hold no logic. Changing behavior means changing the matching do-prefixed
     * static helper, which can also be called directly with any client.
     */
    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation continuation) {
        return doDeleteRegistrations(this, deletionRequest, continuation);
    }

    public Object getApiStatus(Continuation continuation) {
        return doGetApiStatus(this, continuation);
    }

    public Object registerWebSource(WebSourceRequest webSourceRequest, Continuation continuation) {
        return doRegisterWebSource(this, webSourceRequest, continuation);
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation) {
        return doRegisterSource(this, uri, inputEvent, continuation);
    }

    public Object registerTrigger(Uri uri, Continuation continuation) {
        return doRegisterTrigger(this, uri, continuation);
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation continuation) {
        return doRegisterWebTrigger(this, webTriggerRequest, continuation);
    }

    public Object deleteWebRegistrations(WebDeletionRequest webDeletionRequest, Continuation continuation) {
        return doDeleteWebRegistrations(this, webDeletionRequest, continuation);
    }

    // Always fails after setting up the continuation.
    public static Object doDeleteRegistrations(
            final MeasurementClient measurementClient,
            DeletionRequest deletionRequest,
            Continuation continuation) {
        new ContinuationHolder(1, UiHelpers.resolveIntercepted(continuation)).initCancellability();
        MeasurementManager manager = measurementClient.manager;
        throw null;
    }

    // Always fails after setting up the continuation.
    public static Object doDeleteWebRegistrations(
            final MeasurementClient measurementClient,
            WebDeletionRequest webDeletionRequest,
            Continuation continuation) {
        new ContinuationHolder(1, UiHelpers.resolveIntercepted(continuation)).initCancellability();
        MeasurementManager manager = measurementClient.manager;
        throw null;
    }

    public static Object doGetApiStatus(MeasurementClient measurementClient, Continuation continuation) {
        final var cancellableContinuationImpl =
                new ContinuationHolder(1, UiHelpers.resolveIntercepted(continuation));
        // Cancellability is set up before the receiver is handed to the manager, so a callback
        // that arrives at once finds the holder ready.
        cancellableContinuationImpl.initCancellability();
        // Mode 0 runs the receiver on whatever thread the manager calls the executor from, with no
        // thread hop.
        Executor executor = new DirectExecutor(0);
        OutcomeReceiver receiver = new ContinuationOutcomeReceiver(cancellableContinuationImpl);
        measurementClient.manager.getMeasurementApiStatus(executor, receiver);
        // The raw result is returned: either COROUTINE_SUSPENDED, meaning the caller resumes later
        // with the receiver's value, or a value already delivered.
        return cancellableContinuationImpl.getResult();
    }

    public static Object doRegisterTrigger(
            final MeasurementClient measurementClient, Uri uri, Continuation continuation) {
        final var cancellableContinuationImpl =
                new ContinuationHolder(1, UiHelpers.resolveIntercepted(continuation));
        cancellableContinuationImpl.initCancellability();
        Executor executor = new DirectExecutor(0);
        measurementClient.manager.registerTrigger(uri, executor, new ContinuationOutcomeReceiver(cancellableContinuationImpl));
        Object result = cancellableContinuationImpl.getResult();
        // A suspended marker is passed up unchanged. Any other result, already received, is
        // replaced by Unit, so the caller gets no value from registering a trigger.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    public static Object doRegisterSource(
            final MeasurementClient measurementClient,
            Uri uri,
            InputEvent inputEvent,
            Continuation continuation) {
        final var cancellableContinuationImpl =
                new ContinuationHolder(1, UiHelpers.resolveIntercepted(continuation));
        cancellableContinuationImpl.initCancellability();
        Executor executor = new DirectExecutor(0);
        OutcomeReceiver receiver = new ContinuationOutcomeReceiver(cancellableContinuationImpl);
        // The input event is passed through with the URI; the manager gets the same inline
        // executor and resuming receiver as in the other helpers.
        measurementClient.manager.registerSource(uri, inputEvent, executor, receiver);
        Object result = cancellableContinuationImpl.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    public static Object doRegisterWebSource(
            final MeasurementClient measurementClient, WebSourceRequest webSourceRequest, Continuation continuation) {
        // Unlike the other helpers, the work runs as MeasurementSuspendLambda inside
        // coroutineScope, and this call returns that scope's result.
        Object scopeResult =
                AsyncUtils.coroutineScope(
                        new MeasurementSuspendLambda(measurementClient, null),
                        continuation);
        // Same rule as the trigger helper: pass the suspended marker up, otherwise finish with
        // Unit.
        if (scopeResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return scopeResult;
        }
        return Unit.INSTANCE;
    }

    // Always fails after setting up the continuation.
    public static Object doRegisterWebTrigger(
            final MeasurementClient measurementClient,
            WebTriggerRequest webTriggerRequest,
            Continuation continuation) {
        new ContinuationHolder(1, UiHelpers.resolveIntercepted(continuation)).initCancellability();
        MeasurementManager manager = measurementClient.manager;
        throw null;
    }
}
