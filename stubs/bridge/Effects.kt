// Bridge: Compose effects that compiled code calls with its composer: rememberUpdatedState (the
// remembered state handed out as a StateBridge), DisposableEffect(key, effect) and LaunchedEffect(key, block).
package bridge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.CoroutineScope

object Effects {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberUpdated(value: Any?, composer: Composer): StateBridge =
        StateBridge(Call.value(composer) { rememberUpdatedState(value) } as MutableState<Any?>)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun disposable(key: Any?, effect: Any, composer: Composer) =
        Call.composable(composer) { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launched(key: Any?, block: Any, composer: Composer) =
        Call.composable(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
}
