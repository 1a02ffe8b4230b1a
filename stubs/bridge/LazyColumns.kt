// Bridge: foundation's LazyColumn(modifier, state) { content } for compiled code whose content is
// a Function1 of the LazyListScope (see o6.d_2.a).
package bridge

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LazyColumns {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun lazyColumn(modifier: Modifier?, state: LazyListState?, content: Any, composer: Composer) = Call.composable(composer) {
        LazyColumn(modifier ?: Modifier, state ?: rememberLazyListState(), content = content as LazyListScope.() -> Unit)
    }
}
