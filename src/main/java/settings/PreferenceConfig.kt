package settings

import app.sections.MyTabSection
import app.sources.SourceState
import kotlinx.serialization.Serializable

/** The My tab's sections in the user's order, each shown or not (stored as JSON by app.pins.ConfigPreferenceWriter). */
@Serializable
data class PreferenceConfig(val sections: List<SourceState>) {
    companion object {
        /** Until the user saves one: every section, in the default order. */
        @JvmField
        val DEFAULT = PreferenceConfig(MyTabSection.entries.map { SourceState(it, true) })
    }
}
