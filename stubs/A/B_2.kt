// Bridge: LazyListScope.item in R8's $default form under a minified name: q(scope, contentType,
// content, mask); the key is always the default (mask bit 0), the content type too with bit 1.
// R8 put a column child's weight (G) here too.
package A

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import bridge.Content

object B_2 {
    /** A column child's weight (ColumnScope.weight, filling its space). */
    @JvmStatic
    fun G(modifier: androidx.compose.ui.Modifier, weight: Float): androidx.compose.ui.Modifier = bridge.Scopes.weightInColumn(modifier, weight, true)

    @JvmStatic
    fun q(scope: LazyListScope, contentType: Any?, content: Any, mask: Int) {
        // No key is ever passed, so every item keeps item's default null key whatever mask bit 0
        // holds.
        scope.item(contentType = if ((mask and 2) != 0) null else contentType, content = Content.of<@Composable LazyItemScope.() -> Unit>(content))
    }
}
