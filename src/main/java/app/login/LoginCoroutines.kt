/*
 * Holds two coroutine bodies for the login view model. The status check completes the login at
 * once when a user is already signed in; otherwise it falls through to the sign-in. The sign-in
 * logs in and then signals completion.
 */
package app.login

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The check LoginViewModel starts when it is made: a user already signed in completes the login at
 * once, otherwise it signs in (LoginViewModel.login).
 */
class CheckLoginStatusCoroutine(
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isLoggedIn decides between completing at once and calling login.
        if (viewModel.authRepository.isLoggedIn()) {
            viewModel.loginController.onLoginComplete()
        } else {
            LoginViewModel.login(viewModel)
        }
    }
}

/** A sign-in (LoginViewModel.login): the anonymous user, then the completion event. */
class LoginCoroutine(
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Completion is signalled only after login returns. If login throws, onLoginComplete is
        // never reached and the exception leaves the coroutine.
        viewModel.authRepository.login()
        viewModel.loginController.onLoginComplete()
    }
}
