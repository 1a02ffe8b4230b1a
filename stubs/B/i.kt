// Bridge: foundation's LazyListScope under a minified name, wrapping the real scope that a
// LazyColumn hands its content; o(count, key, contentType, itemContent) is items with a compiled
// item lambda (see bridge.Content).
package B

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import bridge.Content

class i(@JvmField val scope: LazyListScope) {
    @Suppress("UNCHECKED_CAST")
    fun o(count: Int, key: Any?, contentType: Any?, itemContent: Any) = scope.items(
        count,
        key as ((Int) -> Any)?,
        (contentType as ((Int) -> Any?)?) ?: { null },
        Content.of<@Composable LazyItemScope.(Int) -> Unit>(itemContent),
    )
}
