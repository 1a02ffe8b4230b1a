/*
 * Runs one of two stop actions when a lifecycle-bound effect ends. An integer kind picks the
 * action, and the single target is cast to the type that kind needs.
 */
package app.transit

import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import app.arrivals2.RouteUiState
import app.callbacks.FunctionRef
import app.screen.ScreenController

/**
 * What a screen does when it stops or leaves the composition (a LifecycleStartEffect's result);
 * [callbackKind] selects it. This is the role of the R8-merged app/transit/CallbackHolder.java that
 * the screens in the build use, moved here under the name their callers use: 0 stops the My tab
 * (its ScreenController's stop, in the field R8 named onStart), 1 stops the route stops screen's
 * loads (RouteUiState.routeSource). The owner is not stored.
 */
class CallbackHolder(owner: M1.e_2?, @JvmField val callbackTarget: Any?, @JvmField val callbackKind: Int) : LifecycleStopOrDisposeEffectResult {
    /**
     * Compose calls this when the screen stops or the effect leaves the composition. It only
     * delegates, so runCallback can also be called directly with the same result.
     */
    override fun runStopOrDisposeEffect() = runCallback()

    fun runCallback() {
        when (callbackKind) {
            // Kind 0 needs a ScreenController whose onStart holds a FunctionRef, and kind 1 needs
            // a RouteUiState. Any other kind throws, and a target of the wrong type fails its
            // cast.
            0 -> {
                ((callbackTarget as ScreenController).onStart as FunctionRef).invoke()
            }
            1 -> (callbackTarget as RouteUiState).routeSource.invoke()
            else -> throw IllegalArgumentException("CallbackHolder kind $callbackKind")
        }
    }
}
