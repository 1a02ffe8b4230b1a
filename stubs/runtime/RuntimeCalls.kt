// Bridge: Compose runtime under invented names that the main host uses: EmptySlot and
// SlotValues.EMPTY (Composer.Empty), LocalValues (CompositionLocalMap), RuntimeCalls (applySetter:
// Updater.set; collectState: collectAsState; launchEffect: LaunchedEffect).
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import bridge.Call
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

typealias EmptySlot = Any
typealias LocalValues = CompositionLocalMap

object SlotValues {
    @JvmField val EMPTY: Any = Composer.Empty
}

object RuntimeCalls {
    @JvmStatic
    fun applySetter(composer: Composer, setter: Function2<*, *, *>, value: Any?) = ComposeUpdaters.T(composer, setter, value)

    /**
     * The changed and mask arguments are never read here; a null context is taken as
     * EmptyCoroutineContext, whereas the real composable picks that default from a mask bit.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun collectState(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: Composer, changed: Int, mask: Int): State<Any?> =
        Call.value(composer) { (flow as Flow<Any?>).collectAsState(initial, context ?: EmptyCoroutineContext) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchEffect(composer: Composer, effect: Any, key: Any?) = ComposeUpdaters.launchEffect(composer, effect as Function2<Any?, Any?, Any?>, key)
}
