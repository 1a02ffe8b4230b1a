/*
 * Resume frame for ViewTransformer.runFling. It stores the resumed result, sets the top bit of
 * label, and calls runFling again with itself as the continuation.
 */
package scroll;

import coroutine.ContinuationBase;

public final class FlingRunContinuation extends ContinuationBase {
    public ViewTransformer animUtils;
    public Object result;
    public final ViewTransformer transformer;

    public int label;

    public FlingRunContinuation(final ViewTransformer transformer, final ContinuationBase completion) {
        super(completion);
        this.transformer = transformer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.transformer.runFling(this);
    }
}
