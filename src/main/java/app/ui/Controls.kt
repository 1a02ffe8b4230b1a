package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.arrivals.ExpandableSection
import app.ui.compose.AppUtils
import bridge.ComposerBridge

/** An icon button's icon and action (app.arrivals.BrushShapePair). */
typealias IconAction = app.arrivals.BrushShapePair

/** A card with a title, a message, an icon and an action (AppUtils.TitledCard). */
@Composable
fun MessageCard(title: String, message: String, icon: ImageVector, action: IconAction, modifier: Modifier) =
    AppUtils.TitledCard(title, message, icon, action, modifier, ComposerBridge.wrap(currentComposer), 0)

/** A row that opens and closes its content (app.arrivals.ExpandableSection). */
@Composable
fun ToggleRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier, content: @Composable () -> Unit) =
    ExpandableSection(label, checked, onCheckedChange, modifier, content)

/** The placeholder of a group row (StopFooter): the row, its bar's share of the width, the arrow's place. */
val toggleRowModifier: Modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 16.dp, end = 18.dp, bottom = 16.dp)
const val toggleRowWeight: Float = 1f
val toggleRowIconModifier: Modifier = Modifier.padding(start = 16.dp)
