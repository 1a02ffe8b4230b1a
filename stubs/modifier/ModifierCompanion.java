// Bridge: Compose UI's Modifier companion (the empty modifier) under an invented name.
package modifier;

public final class ModifierCompanion {
    public static final androidx.compose.ui.Modifier instance = androidx.compose.ui.Modifier.Companion;

    private ModifierCompanion() {}
}
