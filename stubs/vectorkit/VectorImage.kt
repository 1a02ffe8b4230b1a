// Bridge: Compose's ImageVector under an invented name.
package vectorkit

typealias VectorImage = androidx.compose.ui.graphics.vector.ImageVector
