// Bridge: Compose's Composer.Empty (an empty remembered slot) under an invented name, as the main
// scaffold (app/compose/content/MainScaffoldContent.kt) reads it.
package app.runtime;

public final class RememberSentinel {
    private RememberSentinel() {}

    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
}
