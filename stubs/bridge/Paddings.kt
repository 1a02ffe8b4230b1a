// Bridge: Modifier.padding(horizontal) for compiled Kotlin code that passes the spacing as the
// raw dp value (a Float) R8 left it as.
package bridge

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.padding(horizontal: Float): Modifier = padding(horizontal = horizontal.dp)
