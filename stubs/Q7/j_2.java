// Bridge: a kotlin.Result as compiled code boxes it under a minified name: b is the value (a
// Q7.i for a failure), a(value) the failure's exception or null. s8.l_2.i hands a core.Boxed over
// as one.
package Q7;

public final class j_2 {
    public final Object b;

    public j_2(Object b) {
        this.b = b;
    }

    public static Throwable a(Object value) {
        return value instanceof i ? ((i) value).a : null;
    }
}
