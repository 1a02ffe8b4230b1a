// Bridge: a composable content lambda with a scope (scope, composer, changed flags), Kotlin's
// Function3, under an invented name.
package functions;

public interface ScopedContentSlot extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
