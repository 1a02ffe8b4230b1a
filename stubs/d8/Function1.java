// Bridge: Kotlin's Function1 under an invented name in a minified package.
package d8;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
