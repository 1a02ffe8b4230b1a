// Bridge: Kotlin's Function4 under a minified name, its invoke renamed f (compiled lambdas of four
// arguments implement f; a call through Function4 reaches it).
package d8;

public interface g_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object f(Object first, Object second, Object third, Object fourth);

    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth) {
        return f(first, second, third, fourth);
    }
}
