/*
 * Tests the settings list. Each row's change is checked in the app DataStore, the theme and My tab
 * rows must call their callbacks, and a fresh SettingsViewModel must read the stored values back.
 * settle polls the store because the writes finish after the click returns.
 */
package app.settings

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.flow.IntValue
import app.pins.FocusActions
import app.pins.appDataStore
import app.screens.SettingsScreen
import app.ui.AppScreenRule
import com.cyribex.p.barbuses.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings list (settings_list). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class SettingsScreenTest {
    @get:Rule val screen = AppScreenRule(city = null)
    /**
     * Reads one snapshot of the app's DataStore preferences.
     */
    private fun stored() = runBlocking { appDataStore().data.first() }

    @Test
    fun rowsWriteTheirSettingsReadBackByANewScreenAndOpenTheEditors() {
        var myTab = 0
        var theme = 0
        screen.setContent { SettingsScreen({ myTab++ }, { theme++ }) }
        screen.waitFor("The last one open")
        val compose = screen.compose
        compose.onNodeWithText("Dynamic colours, dark with the system").assertExists()

        compose.onNodeWithText("Start tab").performClick()
        compose.onNodeWithText("Stops").performClick()
        // Choosing Stops stores 2 under FocusActions.MODE.
        screen.settle { stored()[FocusActions.MODE] == 2 }
        screen.waitFor("Stops")

        // The switch sits in a collapsed section, so the section is expanded first.
        compose.onNodeWithText("More settings").performClick()
        compose.onNodeWithText("Weeks start on Sunday").performClick()
        screen.settle { stored()[FocusActions.FLAG_A] == true }

        compose.onNodeWithText("Theme").performClick()
        compose.onNodeWithText("My tab").performClick()
        // These two rows only call the lambdas passed to SettingsScreen, which are counted here.
        screen.settle { theme == 1 && myTab == 1 }

        // A new screen reads them back.
        val items = SettingsViewModel().settingItems
        // Each switch arrives with its own store read, so wait for the month-start one itself.
        screen.settle {
            (items[0] as OptionItem).value == IntValue(R.string.stops) &&
                (items[3] as ExpandableSection).children.any { (it as SwitchItem).titleResId == R.string.month_start_sunday && it.isChecked }
        }
    }
}
