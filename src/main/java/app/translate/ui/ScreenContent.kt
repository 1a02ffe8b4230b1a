package app.translate.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.theme.ThemeContent
import app.transit4.TransitKeys
import bridge.ComposerBridge
import mainscreen.MainViewModel

/**
 * The root screen that MainActivity sets (no file holds it): the app in its theme as the setting
 * says, and in it the root navigation (app.transit4.TransitKeys.homeScreen: the NavHost of
 * app/actions/AppNavGraph's kind 16, which starts at the login) within the system bars.
 */
@Composable
fun ScreenContent(viewModel: MainViewModel) {
    val theme = viewModel.theme.collectAsState(null).value ?: return
    ThemeContent.render(theme, isSystemInDarkTheme()) {
        Surface(Modifier.fillMaxSize()) {
            val navController = S1.z_2.remember()
            TransitKeys.homeScreen(navController, app.filter.Modifier(Modifier.safeDrawingPadding()), ComposerBridge.wrap(currentComposer), 0)
        }
    }
}
