// Bridge: Compose UI's stringResource(id) under an invented name (app.common.StringResources).
package app.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import bridge.Call

object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = Call.value(composer) { stringResource(id) }
}
