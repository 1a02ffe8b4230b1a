// Bridge: Kotlin's SuspendLambda (the base of a compiled suspend lambda) under an invented name in
// a minified package; its continuation is a U7.Continuation.
package W7;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, U7.Continuation completion) {
        super(arity, completion);
    }
}
