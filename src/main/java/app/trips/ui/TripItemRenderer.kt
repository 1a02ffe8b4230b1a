package app.trips.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import app.arrivals.renderItem
import app.screens.TimetableComposables
import app.screens.TimetableVersion
import app.settings.ExpandableSection
import app.settings.OptionItem
import app.settings.SettingItem
import app.settings.SwitchItem
import app.settings.ui.ExpressionUtils
import app.lorlevex.ArrivalRow
import app.lorlevex.rowModifier
import app.trips.TripComposables

/**
 * Renders one row of a lazy list; kind picks how items are cast, so items must match the kind.
 */
class TripItemRenderer(
    private val items: List<Any>,
    private val kind: Int,
) {
    // Each kind renders the rows of a different list.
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
            2 -> {
                // The row carries both the item and its click handler, so clicks are wired per
                // row.
                val row = items[index] as ArrivalRow
                renderItem(
                    row.item,
                    rowModifier.clickable(onClick = row.onClick)
                )
            }
            3 -> {
                val item = items[index] as TimetableVersion
                TimetableComposables.showVersionItem(item)
                HorizontalDivider()
            }
            else -> {
                val label = items[index] as String
                TimetableComposables.showLabel(label)
                HorizontalDivider()
            }
        }
    }
}
