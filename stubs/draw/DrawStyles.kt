// Bridge: Compose's draw styles under invented names: Fill (Fill.INSTANCE) and Stroke (its
// $default form; only the width is given).
package draw

abstract class DrawStyle(@JvmField val real: androidx.compose.ui.graphics.drawscope.DrawStyle)

object Fill : DrawStyle(androidx.compose.ui.graphics.drawscope.Fill)

/**
 * Compose's defaults then apply: butt cap, miter join, miter 4.
 */
class Stroke(cap: Int, join: Int, width: Float, miter: Float, mask: Int) :
    DrawStyle(androidx.compose.ui.graphics.drawscope.Stroke(width = width))
