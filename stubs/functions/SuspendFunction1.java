// Bridge: Kotlin's Function1 under an invented name (not a suspending one, despite it: a draw
// block, a value collector).
package functions;

public interface SuspendFunction1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
