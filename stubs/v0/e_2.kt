// Bridge: Compose's ImageVector under a minified name.
package v0

typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
