/*
 * Wraps a MeasurementClient and hands out each observation as a FutureResult. observeStartup,
 * observeEvent and observeUri all work the same way. Each one builds a continuation that gets this
 * repository plus the call's arguments. It launches that continuation with AsyncUtils.async in a
 * scope built on IoDispatchers.dispatcher, and lets DisplayUtils.toFuture turn the launched job
 * into the returned future.
 */
package app.deeplink;

import app.measurement.DeletionRequest;
import app.measurement.MeasurementClient;
import app.measurement.TriggerRequest;
import app.measurement.WebSourceRequest;
import app.measurement.WebTriggerRequest;

import android.net.Uri;
import android.view.InputEvent;

import app.dispatch3.DisplayUtils;
import app.future.FutureResult;
import app.async.AsyncUtils;
import app.async.IoDispatchers;

public final class DeepLinkRepository {
    /**
     * Public and stored unchanged from the constructor, so both callers and the continuations
     * given this repository can reach the client.
     */
    public final MeasurementClient dataSource;

    public DeepLinkRepository(MeasurementClient client) {
        this.dataSource = client;
    }

    public FutureResult observeStartup() {
        return DisplayUtils.toFuture(
                AsyncUtils.async(
                        AsyncUtils.scopeOf(IoDispatchers.dispatcher), new ObserveStartupContinuation(this, null)));
    }

    /**
     * Same launch as observeStartup, with the uri and input event captured unchanged in the
     * continuation.
     */
    public FutureResult observeEvent(Uri uri, InputEvent inputEvent) {
        return DisplayUtils.toFuture(
                AsyncUtils.async(
                        AsyncUtils.scopeOf(IoDispatchers.dispatcher),
                        new ObserveEventContinuation(this, uri, inputEvent, null)));
    }

    /**
     * Same launch again; only the uri is captured.
     */
    public FutureResult observeUri(Uri uri) {
        return DisplayUtils.toFuture(
                AsyncUtils.async(
                        AsyncUtils.scopeOf(IoDispatchers.dispatcher), new ObserveUriContinuation(this, uri, null)));
    }

    public FutureResult observeResults(WebTriggerRequest triggerUrl) {
        throw null;
    }

    public FutureResult observeErrors(TriggerRequest trigger) {
        throw null;
    }

    public FutureResult observeState(WebSourceRequest source) {
        throw null;
    }

    public FutureResult observeActions(DeletionRequest request) {
        throw null;
    }
}
