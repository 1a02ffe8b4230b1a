// Bridge: LazyListScope.items(count, itemContent) under an invented name.
package app.lists

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import bridge.Content

object ListItems {
    @JvmStatic
    fun addItems(scope: LazyListScope, count: Int, content: Any) {
        // No key or contentType is passed, so items are keyed by position.
        scope.items(count, itemContent = Content.of<@Composable LazyItemScope.(Int) -> Unit>(content))
    }
}
