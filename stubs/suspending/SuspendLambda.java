// Bridge: Kotlin's SuspendLambda (the base of a compiled suspend lambda) under another invented
// name, itself a continuations.Continuation2 as compiled code takes it; the code's
// create(value, Continuation2) is called for the real create.
package suspending;

import continuations.Continuation2;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation2 {
    protected SuspendLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    public Continuation2 create(Object value, Continuation2 completion) {
        throw new UnsupportedOperationException("create is not overridden");
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, Continuation2.Companion.wrap(completion));
    }
}
