// Bridge: foundation's Modifier.background with a colour as compiled code packs it (a Long, as a
// bridged colour scheme's fields hold it).
package bridge

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier

fun Modifier.background(color: Long): Modifier = background(Values.color(color))
