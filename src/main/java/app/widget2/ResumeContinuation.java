/*
 * Continuation frame for RouteLorleVexUpdater.buildSingleView. On resumption it records the
 * result, sets the resumption flag on resultState, and re-enters buildSingleView with null
 * arguments, passing itself as the continuation.
 */
package app.widget2;

import coroutines.ContinuationFrame;

public final class ResumeContinuation extends ContinuationFrame {
    public Object result;
    public int resultState;
    public final RouteLorleVexUpdater owner;

    public ResumeContinuation(RouteLorleVexUpdater updater, ContinuationFrame continuation) {
        super(continuation);
        owner = updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        resultState |= -2147483648;
        Object obj = this.owner.buildSingleView(null, null, this);
        return obj;
    }
}
