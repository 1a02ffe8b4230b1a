// Bridge: foundation-layout's Modifier.height (in dp) under a minified extension name, d.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.d(height: Float): Modifier = height(height.dp)
