// Bridge: Kotlin's SuspendLambda under a minified name, itself a U7.d_2 as compiled code takes it;
// the code's create(value, U7.d_2) is called for the real create.
package W7;

import kotlin.coroutines.Continuation;

public abstract class i extends kotlin.coroutines.jvm.internal.SuspendLambda implements U7.d_2 {
    protected i(int arity, U7.d_2 completion) {
        super(arity, completion);
    }

    public U7.d_2 create(Object value, U7.d_2 completion) {
        throw new UnsupportedOperationException("create is not overridden");
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, U7.d_2.Companion.wrap(completion));
    }
}
