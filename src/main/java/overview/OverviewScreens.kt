package overview

import androidx.compose.runtime.Composer
import app.login.LoginScreen
import app.navigator.Navigator
import bridge.Call

/** The login destination (login) as the nav graph calls it (app/widget2/WidgetLambda, its last kind). */
fun overviewScreen(navigator: Navigator, composer: Composer, changed: Int) =
    Call.composable(composer) { LoginScreen(navigator) }
