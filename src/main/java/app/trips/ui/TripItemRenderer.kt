/*
 * Draws one row of a lazy list by casting the item at an index according to a kind code. Only kind
 * 2 is handled: the item is treated as an ArrivalRow and drawn clickable with that row's own
 * onClick.
 */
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

class TripItemRenderer(
    private val items: List<Any>,
    private val kind: Int,
) {
    // Each kind renders the rows of a different list.
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Any kind other than 2 matches no branch, so nothing is drawn for that index.
        when (kind) {
            2 -> {
                // The index must lie within items, and the cast throws ClassCastException if that
                // item is not an ArrivalRow.
                val row = items[index] as ArrivalRow
                renderItem(
                    row.item,
                    rowModifier.clickable(onClick = row.onClick)
                )
            }
        }
    }
}
