// Bridge: material3's Shapes read under invented names (material.LocalThemeColors.current, its
// value read as ThemeColors): surface is the medium shape, the rows' card shape.
package material

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape
import bridge.BridgeLocal
import bridge.MaterialLocals

class ThemeColors(shapes: Shapes) {
    @JvmField val surface: Shape = shapes.medium
}

object LocalThemeColors {
    @JvmField val current = BridgeLocal(MaterialLocals.shapes()) { ThemeColors(it) }
}
