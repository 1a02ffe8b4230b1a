/*
 * Holds the resume state for a suspended ScrollCaptureSession.capture call; on resumption it
 * stores the value and calls capture again, with this continuation and null for the two other
 * arguments.
 */
package app.scroll;

import bounds.ViewportBounds;

import continuations.Continuation2;

public final class SuspendContinuation extends Continuation2 {
    public Object result;

    public int state;

    public int label;

    public int flags;

    public Object lastValue;

    public ViewportBounds bounds;

    public ScrollCaptureSession controller;

    public final ScrollCaptureSession owner;

    public SuspendContinuation(ScrollCaptureSession owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Sign bit marks the call as resumed
        label |= 0x80000000;
        return ScrollCaptureSession.capture(owner, null, null, this);
    }
}
