package app.trips.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import app.screens.ShowLabel
import app.screens.ShowVersionItem
import app.screens.TimetableVersion
import app.settings.ExpandableSection
import app.settings.OptionItem
import app.settings.SettingItem
import app.settings.SwitchItem
import app.settings.ui.ExpressionUtils
import app.trips.TripComposables

/**
 * One row of a lazy list, by [kind]: the roles of the R8-merged app/trips/ui/TripItemRenderer.kt
 * that the screens in the build draw, moved here under the name its callers use: 0 a leg of an
 * optimal route's details, 1 a row of the settings list, 3 a timetable version, else a label (a
 * changed stop of the timetable versions). Kind 2 (a route of the stop board) stays there.
 */
class TripItemRenderer(
    private val items: List<Any>,
    private val kind: Int,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // The cast throws if any item is not a TripListItem, and the when lists every
                // subtype shown.
                when (val item = items[index] as TripListItem) {
                    is SourceStop -> TripComposables.sourceStop(item)
                    is TargetStop -> TripComposables.targetStop(item)
                    is Trip -> TripComposables.trip(item)
                    is Waiting -> TripComposables.waiting(item)
                    is Walking -> TripComposables.walking(item)
                }
            }
            1 -> {
                // Only the three listed setting types produce content; the divider below is drawn
                // for every item regardless.
                val item = items[index] as SettingItem
                when (item) {
                    is ExpandableSection -> ExpressionUtils.renderExpandable(item)
                    is OptionItem -> ExpressionUtils.renderOption(item)
                    is SwitchItem -> ExpressionUtils.renderSwitch(item)
                }
                HorizontalDivider()
            }
            2 -> throw IllegalArgumentException("TripItemRenderer kind $kind")
            3 -> {
                val item = items[index] as TimetableVersion
                ShowVersionItem(item)
                HorizontalDivider()
            }
            else -> {
                val label = items[index] as String
                ShowLabel(label)
                HorizontalDivider()
            }
        }
    }
}
