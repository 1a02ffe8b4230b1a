// Bridge: Kotlin's Function3 under an invented name (a dialog destination's body: entry, composer, flags).
package app.functions;

public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
