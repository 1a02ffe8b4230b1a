// Bridge: Kotlin's Function1 under an invented name (the root nav graph's builder and its
// transitions, as app.transit4.TransitKeys casts them).
package app.functions;

public interface SuspendFunction1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
