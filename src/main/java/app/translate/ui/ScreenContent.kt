package app.translate.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.compose.content.MainScaffoldContent
import app.theme.ThemeContent
import bridge.ComposerBridge
import com.cyribex.p.barbuses.main.MainActivity
import mainscreen.MainViewModel

/**
 * The root screen that MainActivity sets (no file holds it): the app in its theme as the setting
 * says, and in it the main scaffold (app/compose/content/MainScaffoldContent.kt: the snackbar host
 * and the main host, app/location/NavigationContentLambda.kt, which holds the root navigation,
 * app.transit4.TransitKeys.homeScreen, and the banner ad on the routes it names).
 */
@Composable
fun ScreenContent(viewModel: MainViewModel) {
    val theme = viewModel.theme.collectAsState(null).value ?: return
    ThemeContent.render(theme, isSystemInDarkTheme()) {
        val navController = S1.z_2.remember()
        MainScaffoldContent(LocalContext.current as MainActivity, navController).invoke(ComposerBridge.wrap(currentComposer), 0)
    }
}
