// Bridge: material icons' Filled.Bookmark (the mark of a pinned route or stop) under an invented
// name.
package app.glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.ui.graphics.vector.ImageVector

val Star: ImageVector get() = Icons.Filled.Bookmark
