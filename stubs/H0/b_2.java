// Bridge: Kotlin's Pair under a minified name, with its fields as R8 named them (a, b).
package H0;

public final class b_2 {
    /**
     * Unlike kotlin.Pair, no equals, hashCode or toString is defined, so pairs with equal parts
     * compare unequal.
     */
    public final Object a;
    public final Object b;

    public b_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
