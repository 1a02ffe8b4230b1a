// Bridge: Kotlin's Function4 under an invented name (a destination's body: scope, entry, composer, flags).
package app.functions;

public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
