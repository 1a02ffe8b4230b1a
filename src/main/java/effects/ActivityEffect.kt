/*
 * Takes the activity and the shared view handle reference, but returns Unit straight away without
 * touching either. Launching it leaves the handle as it was.
 */
package effects

import com.cyribex.p.barbuses.main.MainActivity
import handles.ViewHandle
import kotlin.jvm.internal.Ref

/**
 * The main host's effect launched once with the activity, sharing [handle] with [RouteEffect]. No
 * file says what it does beyond these arguments, and no library here gives it anything to set up,
 * so it ends at once.
 */
class ActivityEffect(
    @JvmField val activity: MainActivity,
    @JvmField val handle: Ref.ObjectRef<ViewHandle?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
