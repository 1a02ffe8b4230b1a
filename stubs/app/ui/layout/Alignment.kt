// Bridge: Compose's ImageVector under the invented type name that compiled code gives icons (a
// Java type cannot be an alias, so it holds the real one).
package app.ui.layout

import androidx.compose.ui.graphics.vector.ImageVector

class Alignment(@JvmField val vector: ImageVector)
