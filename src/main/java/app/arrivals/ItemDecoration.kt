package app.arrivals

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/** The decoration of every route item and divider row (SectionComponentsKt): clipped to the card shape. */
val ItemDecorationFactory: @Composable Modifier.() -> Modifier = { clip(cardColors()) }
