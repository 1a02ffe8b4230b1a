// Bridge: kotlin.Result as compiled code holds it boxed, under a minified name: the field b is the
// success value or a Q7.i failure; a(value) is exceptionOrNull.
package Q7;

public class j_2 {
    /**
     * Boxes compare by identity, while a boxed kotlin.Result compares its values.
     */
    public final Object b;

    public j_2(Object b) {
        this.b = b;
    }

    public static Throwable a(Object value) {
        return value instanceof i ? ((i) value).exception : null;
    }
}
