// Bridge: Compose's Composer.Empty (a slot never written) under an invented name.
package runtime;

public final class ComposerSlots {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerSlots() {}
}
