// Bridge: Kotlin's Function3 under a minified name (composable content with a scope).
package d8;

public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
