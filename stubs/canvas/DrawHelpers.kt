// Bridge: DrawScope.drawCircle(color, radius, center, style) in its $default form under an
// invented name (the blend mode and the rest at their defaults).
package canvas

import bridge.Values
import draw.DrawScope
import draw.DrawStyle

object DrawHelpers {
    @JvmStatic
    fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle, blendMode: Int, mask: Int) =
        scope.real.drawCircle(Values.color(color), radius, DrawScope.offset(center), style = style.real)
}
