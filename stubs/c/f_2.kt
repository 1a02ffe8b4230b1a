// Bridge: activity-compose's LocalOnBackPressedDispatcherOwner.current under a minified name
// (a(composer)), the owner handed out as b.E_2.
package c

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import bridge.Call

object f_2 {
    @JvmStatic
    fun a(composer: Composer): b.E_2? = Call.value(composer) { LocalOnBackPressedDispatcherOwner.current }?.let { b.E_2.of(it) }
}
