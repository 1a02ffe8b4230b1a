// Bridge: material3's shapes as the arrival tips read them, under invented names in the minified
// package S: contentShape is the small shape; read through S.LocalShapes.current.
package S

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes

class ShapeValues(s: Shapes) {
    @JvmField val contentShape = s.small as RoundedCornerShape
}

object LocalShapes {
    @JvmField val current = W.CompositionLocal(bridge.MaterialLocals.shapes()) { ShapeValues(it as Shapes) }
}
