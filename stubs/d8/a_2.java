// Bridge: Kotlin's Function0 under a minified name.
package d8;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
