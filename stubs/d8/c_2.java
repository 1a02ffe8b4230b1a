// Bridge: Kotlin's Function1 under a minified name.
package d8;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
