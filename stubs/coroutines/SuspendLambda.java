// Bridge: Kotlin's SuspendLambda (the base of a compiled suspend lambda) under an invented name.
package coroutines;

import continuations.Continuation2;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }
}
