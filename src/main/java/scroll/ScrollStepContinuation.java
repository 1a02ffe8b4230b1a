/*
 * Resume frame for ViewTransformer.stepScroll. It stores the resumed result, sets the top bit of
 * label, and re-enters stepScroll with 0.0f and itself as the continuation.
 */
package scroll;

import coroutine.ContinuationBase;

public final class ScrollStepContinuation extends ContinuationBase {
    public float epsilon;
    public int label;
    public Object result;
    public ViewTransformer viewDelegate;
    public final ViewTransformer transformer;

    public ScrollStepContinuation(final ViewTransformer transformer, final ContinuationBase completion) {
        super(completion);
        this.transformer = transformer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.transformer.stepScroll(0.0f, this);
    }
}
