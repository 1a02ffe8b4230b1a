// Bridge: Compose UI's stringResource(id) under a minified name (r0).
package x2

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import bridge.Call

object f_2 {
    @JvmStatic
    fun r0(id: Int, composer: Composer): String = Call.value(composer) { stringResource(id) }
}
