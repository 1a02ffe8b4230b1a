// Bridge: Compose foundation's LazyColumn for compiled code (its content a Function1 of the
// LazyListScope); the defaults of the arguments compiled code leaves out.
package bridge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Lazies {
    @JvmStatic
    fun lazyColumn(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, content: Function1<Any?, Any?>, composer: Composer) =
        Call.composable(composer) {
            LazyColumn(modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding = contentPadding ?: PaddingValues()) { content.invoke(this) }
        }
}
