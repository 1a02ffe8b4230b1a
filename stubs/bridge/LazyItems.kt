// Bridge: LazyListScope.items(count, key, contentType, itemContent) and item (n) as compiled code calls them,
// with a composable lambda of its own (see bridge.Content) as the item content.
package bridge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, Content.of<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

/** LazyListScope.item(key, contentType, content) under its minified member name n, with a compiled content lambda. */
fun LazyListScope.n(key: Any?, contentType: Any?, content: ComposableLambda) =
    item(key, contentType, Content.of<@Composable LazyItemScope.() -> Unit>(content))
