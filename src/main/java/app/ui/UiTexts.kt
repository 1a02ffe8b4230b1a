package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import app.flow.IntValue
import app.flow.SettingValue
import app.flow.TextValue
import app.flow.UiHelpers
import app.timetable.model.TransportType
import bridge.ComposerBridge

/** A text to show, under the names the Kotlin screens use: a string resource or a raw string. */
typealias UiText = SettingValue
typealias ResourceText = IntValue
typealias RawText = TextValue

/** The text, resolved in the composition (app.flow.UiHelpers.resolveText). */
@Composable
fun UiText.resolve(): String = UiHelpers.resolveText(this, ComposerBridge.wrap(currentComposer))

/** A transport type's icon (app.flow's). */
fun transportTypeIcon(transportType: TransportType): ImageVector = app.flow.transportTypeIcon(transportType)
