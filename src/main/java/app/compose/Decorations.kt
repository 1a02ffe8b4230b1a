package app.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour of a placeholder's grey shapes (the theme's surface variant) while a list loads. */
@Composable
fun currentDecoration(): Color = MaterialTheme.colorScheme.surfaceVariant
