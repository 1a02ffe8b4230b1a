/*
 * Shows the login screen and forwards completion. It gets the login view model and collects the
 * controller's login events, calling the navigator once for each. From the controller's state it
 * draws either an error with a retry button or a centred progress indicator; any state other than
 * ErrorState shows the indicator.
 */
package app.login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flow.CollectEvents
import app.navigator.Navigator
import app.ui.common.ErrorWithRetry
import app.ui.resolve
import bridge.Content
import com.cyribex.p.barbuses.R
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The login (login): a progress indicator while the status is checked and the user signed in, a
 * failure with its retry (the retry button's label is LoginComposableSingletons' content); each
 * completed login goes on through [navigator].
 */
@Composable
fun LoginScreen(navigator: Navigator) {
    val viewModel: LoginViewModel = viewModel()
    val controller = viewModel.loginController
    @Suppress("UNCHECKED_CAST")
    CollectEvents(controller.loginEvents as ReceiveChannel<Any?>) { navigator() }
    // When the error carries no message, the login_error string is shown instead. Retry calls the
    // state's own retry function.
    Surface(Modifier.fillMaxSize()) {
        when (val state = controller.state.value) {
            is ErrorState -> ErrorWithRetry(
                state.message?.resolve() ?: stringResource(R.string.login_error),
                { state.retry() },
                Content.of<@Composable RowScope.() -> Unit>(LoginComposableSingletons.loginScreenLambda),
            )
            else -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
        }
    }
}
