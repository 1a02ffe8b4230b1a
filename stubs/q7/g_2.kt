// Bridge: Compose foundation's isSystemInDarkTheme under a minified name (g).
package q7

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import bridge.Call

object g_2 {
    @JvmStatic
    fun g(composer: Composer): Boolean = Call.value(composer) { isSystemInDarkTheme() }
}
