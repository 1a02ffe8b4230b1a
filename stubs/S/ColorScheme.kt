// Bridge: material3's colour scheme as the arrival tips (app.arrivals.ItemViews) read it, under an
// invented name in the minified package S: the next arrival's container and text colours
// (secondaryContainer, onSecondaryContainer), the one after's border and text (outlineVariant,
// onSurfaceVariant), packed; read through S.LocalColors.current.
package S

import androidx.compose.material3.ColorScheme as RealColorScheme

class ColorScheme(c: RealColorScheme) {
    @JvmField val containerColor = c.secondaryContainer.value.toLong()
    @JvmField val textColor = c.onSecondaryContainer.value.toLong()
    @JvmField val borderColor = c.outlineVariant.value.toLong()
    @JvmField val subtitleColor = c.onSurfaceVariant.value.toLong()
}

object LocalColors {
    @JvmField val current = W.CompositionLocal(bridge.MaterialLocals.colorScheme()) { ColorScheme(it as RealColorScheme) }
}
