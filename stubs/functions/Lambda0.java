// Bridge: Kotlin's Function0 under an invented name.
package functions;

public interface Lambda0 extends kotlin.jvm.functions.Function0<Object> {
}
