// Bridge: Kotlin's Function3 under an invented name in a minified package.
package d8;

public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
