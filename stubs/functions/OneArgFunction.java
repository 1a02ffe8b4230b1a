// Bridge: Kotlin's Function1 under an invented name (a class that compiled code declares as one).
package functions;

public interface OneArgFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
