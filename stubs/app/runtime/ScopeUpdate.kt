// Bridge: Compose's ScopeUpdateScope as compiled code uses it: it stores its restart block in a
// field (updateBlock, block or d, by the name the code uses) instead of calling updateScope. The
// real scope is given a block that runs whichever field is set, with the composer wrapped.
// runtime.ScopeUpdate, W.ScopeUpdate and W.i0_2 are the same class under the other names.
package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import bridge.ComposerBridge

open class ScopeUpdate(private val real: ScopeUpdateScope) : ScopeUpdateScope {
    @JvmField var updateBlock: Any? = null
    @JvmField var block: Any? = null
    @JvmField var d: Any? = null

    init {
        real.updateScope { composer, changed -> restart(composer, changed) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun restart(composer: Composer, changed: Int) {
        // If several fields are set, block wins over updateBlock and d, and with none set a
        // restart does nothing.
        val body = block ?: updateBlock ?: d ?: return
        (body as Function2<Any?, Any?, Any?>).invoke(ComposerBridge.wrap(composer), changed)
    }

    override fun updateScope(block: (Composer, Int) -> Unit) = real.updateScope(block)
}
