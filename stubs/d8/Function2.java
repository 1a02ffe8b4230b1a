// Bridge: Kotlin's Function2 under an invented name in a minified package.
package d8;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
