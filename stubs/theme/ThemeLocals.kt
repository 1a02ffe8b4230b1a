// Bridge: material3's LocalShapes under an invented name (ThemeLocals.current), read as
// theme.ThemeValues: fill is the medium shape (the cards' corners).
package theme

import androidx.compose.material3.Shapes
import bridge.BridgeLocal
import bridge.MaterialLocals

class ThemeValues(shapes: Shapes) {
    @JvmField val fill = shapes.medium
}

object ThemeLocals {
    @JvmField val current = BridgeLocal(MaterialLocals.shapes()) { ThemeValues(it) }
}
