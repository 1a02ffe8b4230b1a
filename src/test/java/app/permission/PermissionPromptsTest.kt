/*
 * Checks that the exact-alarm and battery-optimisation prompts start the matching system settings
 * screens for this package. It also checks that the battery launcher falls back when a screen is
 * missing. Started intents are read from Robolectric's record of the activity. The fallback path
 * uses a ContextWrapper that refuses chosen intents, so each step of the fallback can be seen.
 */
package app.permission

import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.AppScreenRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The exact-alarm and battery-optimisation prompts. */
@RunWith(RobolectricTestRunner::class)
class PermissionPromptsTest {
    @get:Rule val screen = AppScreenRule(city = null)

    @Test
    fun theExactAlarmPromptOpensTheSystemSettingsForTheApp() {
        screen.setContent { ExactAlarmPrompt() }
        screen.compose.onNodeWithText("exact alarms", substring = true).assertExists()
        // The prompt has a single clickable node, so onNode finds it without text; a second one
        // would fail the lookup.
        screen.compose.onNode(hasClickAction()).performClick()
        val intent = shadowOf(screen.compose.activity).nextStartedActivity
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", intent.action)
        assertEquals("package:" + screen.app.packageName, intent.dataString)
    }

    @Test
    fun theBatteryPromptOpensItsSettingsAndEitherFallsBackToTheGenericScreen() {
        screen.setContent { BatteryOptimizationPrompt() }
        screen.compose.onNodeWithText("Open settings").performClick()
        val intent = shadowOf(screen.compose.activity).nextStartedActivity
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", intent.action)
        assertEquals("package:" + screen.app.packageName, intent.dataString)

        // Without a screen for the app, the generic one; without either, nothing.
        for (variant in listOf(0, 1)) {
            val started = ArrayList<Intent?>()
            val context = object : ContextWrapper(screen.app) {
                override fun startActivity(intent: Intent) {
                    // Refuses any intent with data, and every intent once one has been accepted:
                    // the first invoke ends on the generic screen, the second gets nothing.
                    if (intent.data != null || started.isNotEmpty()) throw ActivityNotFoundException()
                    started.add(intent)
                }
            }
            SettingsLauncher(context, variant).invoke()
            // After the package-specific intent was refused, exactly one generic intent without
            // data was accepted.
            assertEquals(listOf(null), started.map { it!!.data })
            SettingsLauncher(context, variant).invoke()
            // The second invoke is refused at every attempt, adds nothing and does not throw out
            // of invoke.
            assertEquals(1, started.size)
        }
    }
}
