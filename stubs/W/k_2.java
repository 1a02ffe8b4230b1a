// Bridge: Composer.Empty (the marker of a slot not yet remembered) under a minified name (a).
package W;

public final class k_2 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();

    private k_2() {}
}
