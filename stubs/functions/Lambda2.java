// Bridge: Kotlin's Function2 under an invented name.
package functions;

public interface Lambda2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
