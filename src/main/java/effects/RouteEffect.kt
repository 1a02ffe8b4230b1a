/*
 * Takes the navigator, the shared handle and flag references, and the activity. It returns Unit at
 * once without reading or writing any of them, so each relaunch ends immediately.
 */
package effects

import com.cyribex.p.barbuses.main.MainActivity
import handles.ViewHandle
import kotlin.jvm.internal.Ref
import navigation.Navigator

/**
 * The main host's effect, relaunched with the navigator's current-entry flow, sharing [handle] and
 * [flag] with [ActivityEffect]. No file says what it does beyond these arguments; with no handle
 * ever set it has nothing to act on and ends at once.
 */
class RouteEffect(
    @JvmField val navigator: Navigator,
    @JvmField val handle: Ref.ObjectRef<ViewHandle?>,
    @JvmField val flag: Ref.BooleanRef,
    @JvmField val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
