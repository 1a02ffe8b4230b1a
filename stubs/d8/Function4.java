// Bridge: Kotlin's Function4 under an invented name in a minified package.
package d8;

public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
