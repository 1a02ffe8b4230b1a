/*
 * Lists the My tab's sections with their titles, and lets the sections editor save its rows as a
 * preference configuration in their order with their shown flags.
 */
package app.sections

import androidx.annotation.StringRes
import com.cyribex.p.barbuses.R
import kotlinx.serialization.Serializable

/** A section of the My tab, in its default order. */
@Serializable
enum class MyTabSection(@StringRes @JvmField val titleRes: Int) {
    /**
     * Declaration order is the default order. Serialization uses the entry names, so renaming an
     * entry changes what gets written.
     */
    PinnedRoutes(R.string.pinned_routes),
    PinnedStops(R.string.pinned_stops),
    ViewedRouteStops(R.string.viewed_route_stops),
    ViewedRoutes(R.string.viewed_routes),
    ViewedStops(R.string.viewed_stops),
}

/** A row of the sections editor: a section and whether it is shown. */
data class SectionItem(@JvmField val SectionMyTabItem: MyTabSection, @JvmField val checked: Boolean) :
    sections.TabSection(SectionMyTabItem)

/** The configuration the editor saves: its rows, in their order. */
fun SectionsConfig(items: List<SectionItem>): settings.PreferenceConfig =
    settings.PreferenceConfig(items.map { app.sources.SourceState(it.SectionMyTabItem, it.checked) })
