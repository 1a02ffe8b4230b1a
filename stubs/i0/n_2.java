// Bridge: Modifier's companion (the empty modifier) under a minified name (a, an
// i0.EmptyModifier).
package i0;

public final class n_2 extends EmptyModifier {
    public static final n_2 a = new n_2();

    private n_2() {}
}
