/*
 * Draws the three kinds of settings rows with Material 3 components and keeps no state of its own.
 * Each row is one full-width clickable Row, so the whole row is the touch target, and every value
 * shown comes from the item passed in. A section draws its header and, only when expanded, its
 * switch and option children through the same row functions.
 */
package app.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.ExpandMore
import app.settings.ExpandableSection
import app.settings.OptionItem
import app.settings.SettingItem
import app.settings.SwitchItem
import app.ui.resolve

/** The settings list's rows of each kind, as app/trips/ui/TripItemRenderer kind 1 draws them. */
object ExpressionUtils {
    /** An option: its icon, title and current value; a tap calls its action. */
    @Composable
    fun renderOption(item: OptionItem) {
        // clickable comes before padding, so taps on the padded area count too.
        Row(Modifier.fillMaxWidth().clickable(onClick = item.onClick).padding(16.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(item.icon, contentDescription = null)
            Column(Modifier.weight(1f).padding(start = 16.dp)) {
                Text(stringResource(item.titleResId), style = MaterialTheme.typography.bodyLarge)
                Text(item.value.resolve(), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }

    /** A switch: its title and hint; a tap anywhere on the row changes it. */
    @Composable
    fun renderSwitch(item: SwitchItem) {
        // The new value is the negation of the item's current state. The row shows the change only
        // when the caller supplies an updated item.
        Row(Modifier.fillMaxWidth().clickable { item.onCheckChange(!item.isChecked) }.padding(16.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(stringResource(item.titleResId), style = MaterialTheme.typography.bodyLarge)
                Text(item.hint.resolve(), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // A null onCheckedChange makes the switch display-only, so the row's click is the one
            // handler and a tap is never handled twice.
            Switch(checked = item.isChecked, onCheckedChange = null)
        }
    }

    /** A section: its header opens and closes it; open, its rows follow. */
    @Composable
    fun renderExpandable(item: ExpandableSection) {
        Column {
            Row(Modifier.fillMaxWidth().clickable { item.onExpandChange(!item.isExpanded) }.padding(16.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(SECTION_TITLE), Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                // The arrow is turned 180 degrees while the section is open and 0 while it is
                // closed.
                Icon(ExpandMore, contentDescription = null, modifier = Modifier.rotate(if (item.isExpanded) 180f else 0f))
            }
            if (item.isExpanded) {
                // Children of any other type, including nested sections, are skipped because the
                // when covers only switches and options.
                for (child in item.children) {
                    when (child) {
                        is SwitchItem -> renderSwitch(child)
                        is OptionItem -> renderOption(child)
                    }
                }
            }
        }
    }

    /** The section's title (ExpandableSection's titleResId). */
    private const val SECTION_TITLE = 2131623972
}
