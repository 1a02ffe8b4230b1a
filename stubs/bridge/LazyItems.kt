// Bridge: LazyListScope.items(count, key, contentType, itemContent) as compiled code calls it,
// with a composable lambda of its own (see bridge.Content) as the item content.
package bridge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, Content.of<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
