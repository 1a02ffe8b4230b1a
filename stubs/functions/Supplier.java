// Bridge: Kotlin's Function0 under an invented name.
package functions;

public interface Supplier extends kotlin.jvm.functions.Function0<Object> {
}
