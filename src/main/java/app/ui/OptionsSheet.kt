package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.actions.OptionAction
import app.flow.UiHelpers
import bridge.ComposerBridge

/**
 * The options sheet of a route or a stop: its icon, title and subtitle, then one row per action.
 * Dismissing the sheet calls [onDismissRequest]; an action runs, then [onDismiss] closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionsBottomSheet(
    onDismissRequest: () -> Any?,
    icon: ImageVector,
    title: String,
    subtitle: String,
    actions: List<OptionAction>,
    onDismiss: () -> Any?,
) {
    ModalBottomSheet(onDismissRequest = { onDismissRequest() }) {
        Column(Modifier.fillMaxWidth().navigationBarsPadding()) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(Dimens.horizontalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(icon, contentDescription = null)
                Column {
                    Text(title, style = MaterialTheme.typography.titleMedium)
                    Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            HorizontalDivider()
            for (action in actions) {
                Row(
                    Modifier.fillMaxWidth()
                        .clickable { action.action(); onDismiss() }
                        .padding(horizontal = Dimens.horizontalPadding, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.horizontalPadding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(action.icon, contentDescription = null)
                    Text(UiHelpers.resolveText(action.text, ComposerBridge.wrap(currentComposer)))
                }
            }
        }
    }
}

/** The stop options' name for [OptionsBottomSheet] (with a modifier it does not use). */
@Composable
fun OptionsSheet(
    onDismissRequest: () -> Any?,
    icon: ImageVector,
    title: String,
    subtitle: String,
    actions: List<OptionAction>,
    onDismiss: () -> Any?,
    modifier: Modifier?,
) = OptionsBottomSheet(onDismissRequest, icon, title, subtitle, actions, onDismiss)
