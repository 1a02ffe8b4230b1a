// Bridge: Composer.Empty (the marker of a slot not yet remembered) under an invented name.
package runtime;

public final class SlotMarkers {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private SlotMarkers() {}
}
