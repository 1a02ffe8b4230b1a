// Bridge: Compose's Composer.Empty (the value of a slot never written) under a minified name (a).
package W;

public final class k_2 {
    private k_2() {}

    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();
}
