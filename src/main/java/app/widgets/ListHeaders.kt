/*
 * Forwards a section header call to h5.BrushSpec.Icon, passing its text, composer and change flags
 * unchanged.
 */
package app.widgets

import androidx.compose.runtime.Composer

/** A list section's header as the My tab's list calls it: the section header of the other lists (h5.BrushSpec.Icon). */
object ListHeaders {
    @JvmStatic
    fun Header(text: String, composer: Composer, changed: Int) = h5.BrushSpec.Icon(text, composer, changed)
}
