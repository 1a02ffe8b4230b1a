// Bridge: Kotlin's Function0 under an invented name in a minified package.
package d8;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
