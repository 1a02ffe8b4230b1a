// Bridge: Kotlin's Function1 under an invented name.
package functions;

public interface Lambda1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
