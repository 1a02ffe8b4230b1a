// Bridge: a kotlin.Result as compiled code holds it (boxed, its value a success value or the
// failure, which support/results helpers rethrow); also the minified box Q7.j_2.
package core;

public final class Boxed extends Q7.j_2 {
    public final Object value;

    public Boxed(Object value) {
        super(value);
        this.value = value;
    }
}
