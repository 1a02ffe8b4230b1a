// Bridge: Compose's corner shapes under invented names: CornerSize(percent), RoundedCornerShape
// and CutCornerShape of four corners, and Shape, the type compiled code keeps them as (each holds
// the real shape); Shapes.defaultShapes is RoundedCornerShape's 50 % (CircleShape).
package app.ui.shape

import androidx.compose.foundation.shape.CircleShape

/**
 * Only the percent form is offered, while Compose's CornerSize also takes dp, pixels or a fixed
 * size.
 */
class CornerSize(percent: Int) {
    val real = androidx.compose.foundation.shape.CornerSize(percent)
}

abstract class Shape(@JvmField val real: androidx.compose.ui.graphics.Shape)

class RoundedCornerShape(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) :
    Shape(androidx.compose.foundation.shape.RoundedCornerShape(topStart.real, topEnd.real, bottomEnd.real, bottomStart.real))

class CutCornerShape(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) :
    Shape(androidx.compose.foundation.shape.CutCornerShape(topStart.real, topEnd.real, bottomEnd.real, bottomStart.real))

object Shapes {
    @JvmField val defaultShapes = RoundedCornerShape(CornerSize(50), CornerSize(50), CornerSize(50), CornerSize(50))
}
