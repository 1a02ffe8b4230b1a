/*
 * Aliases the section key and group types under filter names and supplies the pieces of a section
 * title. titleRes returns a key's string resource id. SectionTitle draws text in the theme's label
 * style and muted color through Call.composable, for callers that hold a raw Composer.
 */
package app.filters

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.transit.SectionGroup
import app.transit.SectionKind
import bridge.Call

/** A My-tab section as its header names it. */
typealias FilterKey = SectionKind

/** A group of a My-tab section as its title names it. */
typealias FilterSection = SectionGroup

/** The My tab's section titles: [titleRes] of a section, [SectionTitle] a group's title within one. */
object FilterSections {
    @JvmStatic
    fun titleRes(key: FilterKey): Int = key.titleRes

    @JvmStatic
    fun SectionTitle(text: String, composer: Composer, changed: Int) = Call.composable(composer) {
        Text(
            text,
            Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
