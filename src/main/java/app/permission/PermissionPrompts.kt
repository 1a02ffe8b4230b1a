/*
 * Provides the two permission prompts. The exact-alarm one reuses ExactAlarmBar at index 2, and
 * the battery one lays out its own column. In both, a tap builds a SettingsLauncher by number with
 * the current LocalContext and invokes it.
 */
package app.permission

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import bridge.ComposerBridge

/**
 * The exact-alarm prompt: the bar that explains it (ExactAlarmBar), whose button opens the
 * system's exact-alarm settings for the app (SettingsLauncher 0; from Android 12, where the
 * permission exists).
 */
@Composable
fun ExactAlarmPrompt() {
    val context = LocalContext.current
    // remember keyed on context keeps one bar across recompositions and builds a new one when the
    // context changes, so the tap lambda never holds an old context.
    val bar = remember(context) { ExactAlarmBar(2, d8.a_2 { SettingsLauncher(context, 0).invoke() }) }
    // Mask 0 never matches the bar's skip test, so the bar draws every time this composable runs.
    bar.invoke(ComposerBridge.wrap(currentComposer), 0)
}

/**
 * The battery-optimisation prompt: the message (PermissionComposables.batteryItem), then the
 * button (batteryItemAlt) that opens the system's battery-optimisation settings (SettingsLauncher 1).
 */
@Composable
fun BatteryOptimizationPrompt() {
    val context = LocalContext.current
    Column(Modifier.padding(16.dp)) {
        Row { PermissionComposables.batteryItem.invoke(this, ComposerBridge.wrap(currentComposer), 0) }
        TextButton(onClick = { SettingsLauncher(context, 1).invoke() }) {
            PermissionComposables.batteryItemAlt.invoke(this, ComposerBridge.wrap(currentComposer), 0)
        }
    }
}
