// Bridge: kotlin.Result's failure under a minified name (a is its exception).
package Q7;

public final class i {
    public final Throwable a;

    public i(Throwable a) {
        this.a = a;
    }
}
