// Bridge: Kotlin's Function2 under a minified name (restart blocks declare it).
package d8;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
