// Bridge: Compose UI's materializeModifier (what layouts apply to their node's modifier), which
// Kotlin outside Compose UI cannot name (it is internal there).
package bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class Modifiers {
    private Modifiers() {}

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(ComposerBridge.unwrap(composer), modifier);
    }
}
