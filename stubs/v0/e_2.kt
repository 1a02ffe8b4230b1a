// Bridge: Compose's ImageVector under a minified name (a Java type cannot be an alias, so it holds
// the real one).
package v0

import androidx.compose.ui.graphics.vector.ImageVector

class e_2(@JvmField val vector: ImageVector)
