// Bridge: Compose UI's Modifier companion (the empty modifier) under an invented name (Default,
// an i0.EmptyModifier).
package i0;

public final class ModifierCompanion extends EmptyModifier {
    public static final ModifierCompanion Default = new ModifierCompanion();

    private ModifierCompanion() {}
}
