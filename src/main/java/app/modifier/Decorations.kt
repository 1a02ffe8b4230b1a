package app.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A placeholder's shape: the bounds filled with [color], slightly rounded. */
fun Modifier.decorated(color: Color): Modifier = background(color, RoundedCornerShape(4.dp))
