// Bridge: Composer.Empty (the slot marker of a value not yet remembered) under a minified name.
package W;

public final class k_2 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();

    private k_2() {}
}
