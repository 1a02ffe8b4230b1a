// Bridge: Compose's Composer.Empty (the slot of a value not yet remembered) under invented names:
// ComposerConstants.EMPTY, and CompositionKey, the type compiled code gives it (held as an Object).
package app.runtime;

public final class ComposerConstants {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
}
