/*
 * Resume frame for ViewTransformer.awaitFling. It keeps the resumed result and a label, and
 * re-enters awaitFling with itself as the continuation.
 */
package scroll;

import coroutine.ContinuationBase;

public final class FlingAwaitContinuation extends ContinuationBase {
    public ViewTransformer savedTransformer;
    public int label;
    public Object result;
    public final ViewTransformer transformer;

    public FlingAwaitContinuation(ViewTransformer viewTransformer, ContinuationBase completion) {
        super(completion);
        this.transformer = viewTransformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before awaitFling is called again with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.transformer.awaitFling(this);
    }
}
