package app.actions

import app.location.LocationViewModel
import app.login.LoginController
import app.login.LoginViewModel

/**
 * A bound function reference (receiver::method, as the compiled view models build them: its arity,
 * receiver, owner class, method name and JVM signature, flags) whose call runs the action that
 * [kind] selects. These are the app roles of the R8-merged app/actions/BoundAction.kt that the
 * screens in the build use, moved here under the name their callers use.
 */
class BoundAction(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // The login's references (LoginViewModel.login, kind 6; LoginController.onRetryClicked,
        // kinds 5 and 7) carry the kinds of another merged class, so they go by their receiver.
        when (receiver) {
            is LoginViewModel -> return LoginViewModel.login(receiver)
            is LoginController -> return receiver.onRetryClicked()
        }
        when (kind) {
            // The Nearby tab stopped: it no longer asks for the location.
            16 -> {
                (receiver as LocationViewModel).lifecycleOnStop()
                return Unit
            }
            else -> throw IllegalArgumentException("BoundAction kind $kind")
        }
    }
}
