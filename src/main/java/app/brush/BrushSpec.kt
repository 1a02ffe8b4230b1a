/*
 * Passes a section title's text, composer and changed bits unchanged to h5.BrushSpec.Icon and
 * returns its result.
 */
package app.brush

import androidx.compose.runtime.Composer

/**
 * A list section's title as the search's rows call it (SectionTitle(text, composer, changed)): the
 * section header that the other lists draw as h5.BrushSpec.Icon.
 */
object BrushSpec {
    @JvmStatic
    fun SectionTitle(text: String, composer: Composer, changed: Int) = h5.BrushSpec.Icon(text, composer, changed)
}
