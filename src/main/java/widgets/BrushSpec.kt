/*
 * Forwards text, composer and changed bits unchanged to h5.BrushSpec.Icon, adding no behaviour of
 * its own.
 */
package widgets

import androidx.compose.runtime.Composer

/** The section header (h5.BrushSpec.Icon) under the name the stops screen calls it by. */
object BrushSpec {
    @JvmStatic
    fun draw(text: String, composer: Composer, changed: Int) = h5.BrushSpec.Icon(text, composer, changed)
}
