package app.login

import app.flow.SettingValue

/** What the login screen shows: signing in ([IdleState]) or a failure with its retry ([ErrorState]). */
interface LoginState

/**
 * A failed sign-in or status check (LoginErrorHandler): [message], or the screen's own text when
 * null, and [retry], which signs in again.
 */
class ErrorState(@JvmField val message: SettingValue?, @JvmField val retry: () -> Any?) : LoginState
