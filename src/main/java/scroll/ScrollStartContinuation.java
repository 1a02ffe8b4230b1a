/*
 * Resume frame for ViewTransformer.startScroll. It stores the resumed result, sets the top bit of
 * label, and calls startScroll(0L, this) again.
 */
package scroll;

import coroutine.ContinuationBase;

public final class ScrollStartContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ViewTransformer transformer;

    public ScrollStartContinuation(final ViewTransformer transformer, final ContinuationBase completion) {
        super(completion);
        this.transformer = transformer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.transformer.startScroll(0L, this);
    }
}
