// Bridge: Compose UI's Modifier companion (the empty modifier) under an invented name.
package i0;

public final class ModifierCompanion {
    public static final androidx.compose.ui.Modifier Default = androidx.compose.ui.Modifier.Companion;

    private ModifierCompanion() {}
}
