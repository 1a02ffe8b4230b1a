/*
 * Holds the resume state for a suspended ScrollPositionHolder.moveTo call; on resumption it stores
 * the value and calls moveTo(0.0F) again, passing itself as the continuation.
 */
package app.scroll;

import continuations.Continuation2;

public final class FloatSuspendContinuation extends Continuation2 {
    public Object result;

    public int label;

    public ScrollPositionHolder pending;

    public final ScrollPositionHolder animatable;

    public FloatSuspendContinuation(ScrollPositionHolder animatable, Continuation2 completion) {
        super(completion);
        this.animatable = animatable;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Sign bit marks the call as resumed
        label |= 0x80000000;
        return animatable.moveTo(0.0F, this);
    }
}
