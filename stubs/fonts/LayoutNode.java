// Bridge: Compose's FontWeight.Bold under an invented name.
package fonts;

import androidx.compose.ui.text.font.FontWeight;

public final class LayoutNode {
    public static final FontWeight BOLD = FontWeight.Companion.getBold();

    private LayoutNode() {}
}
