// Bridge: a kotlin.Result as compiled code holds it (boxed, its value a success value or the
// failure, which support/results helpers rethrow).
package core;

public final class Boxed {
    public final Object value;

    public Boxed(Object value) {
        this.value = value;
    }
}
