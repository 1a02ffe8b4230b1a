// Bridge: Kotlin's SuspendLambda (the base of a compiled suspend lambda) under a minified name; its
// continuation is a U7.d_2, and so is what its create(value, continuation) gives.
package W7;

import kotlin.coroutines.Continuation;

public abstract class i extends kotlin.coroutines.jvm.internal.SuspendLambda implements U7.d_2 {
    protected i(int arity, U7.d_2 completion) {
        super(arity, completion);
    }

    public abstract U7.d_2 create(Object value, U7.d_2 completion);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Continuation create(Object value, Continuation completion) {
        return create(value, U7.d_2.wrap(completion));
    }
}
