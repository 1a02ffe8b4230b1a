/*
 * Tests the theme settings screen inside ThemeContent, which is driven by the stored theme
 * setting. A choice made on the screen therefore travels through the settings store and back into
 * the app's colours. The content renders nothing until the store's first value arrives, and it
 * records the primary colour at each composition. The second test builds ThemeSettingsHolder under
 * two SDK levels to see which themes are offered.
 */
package app.settings2

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.actions.ReceiverDispatcher
import app.coroutines.ConfigHolder19
import app.pins.ScheduleSourceImpl
import app.theme.MaterialDarkColors
import app.theme.ThemeContent
import app.ui.AppScreenRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import settings.AppTheme
import settings.ThemeSettingValue

/** The theme screen (settings_theme), under the app's theme following the stored setting. */
@RunWith(RobolectricTestRunner::class)
class ThemeScreenTest {
    @get:Rule val screen = AppScreenRule(city = null)
    /**
     * The ScheduleSourceImpl held by ConfigHolder19.
     */
    private val settings get() = ConfigHolder19.config.value.value as ScheduleSourceImpl
    private fun stored() = runBlocking { settings.themeSetting.first() }

    @Test
    fun aChosenThemeAndTheDarkSwitchAreStoredFollowedByTheThemeAndReadBack() {
        var primary = Color.Unspecified
        screen.compose.setContent {
            // null until the store emits, so nothing renders before the setting is known.
            val setting by settings.themeSetting.collectAsState(null)
            setting?.let {
                ThemeContent.render(it, false) {
                    // Captured at every composition, so it follows each theme change.
                    primary = MaterialTheme.colorScheme.primary
                    ThemeSettingsScreen.Screen()
                }
            }
        }
        screen.waitFor("Violet")
        val compose = screen.compose
        compose.onNodeWithText("Dynamic colours").assertExists()
        compose.onNodeWithText("Blue").performClick()
        // Picking a colour keeps the dark flag false until the switch is tapped.
        screen.settle { stored() == ThemeSettingValue(AppTheme.Blue, false) }
        compose.onNodeWithText("Always use the dark theme").performClick()
        screen.settle { stored() == ThemeSettingValue(AppTheme.Blue, true) }
        // Once blue and always-dark are stored, the rendered primary must match
        // MaterialDarkColors.lightScheme's primary.
        screen.settle { primary == MaterialDarkColors.lightScheme.scheme.primary }

        // A new screen reads the setting back.
        val holder = ThemeSettingsViewModel().themeState
        screen.settle { holder.selectedTheme.value == AppTheme.Blue && holder.alwaysUseDarkTheme.value == true }
    }

    @Test
    fun dynamicColoursAreOfferedOnlyFromAndroid12() {
        val listener = ReceiverDispatcher(1, this, Any::class.java, "equals", "", 0, 24)
        // At the test's default SDK every theme is offered, dynamic colours included.
        assertEquals(AppTheme.entries.toList(), ThemeSettingsHolder(listener).availableThemes)
        // SDK 30 is below Android 12 (API 31), so the dynamic option drops out of the list.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        try {
            assertEquals(listOf(AppTheme.Green, AppTheme.Blue, AppTheme.Violet), ThemeSettingsHolder(listener).availableThemes)
        } finally {
            // Restored in finally so that the later tests run at SDK 35.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
