/*
 * Supplies one lazy-list item that closes the list in the same row layout as the toggle rows. The
 * item's index is ignored, so every use draws the same thing: a 20 dp bar in the outline-variant
 * color, then the footer icon. It reuses the shared toggle row modifiers and weight, so it lines
 * up with the rows above it.
 */
package app.stops

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.AppIcons
import app.ui.toggleRowIconModifier
import app.ui.toggleRowModifier
import app.ui.toggleRowWeight

object StopFooter {

    // List item: a filled bar followed by an icon
    val content: @Composable LazyItemScope.(Int) -> Unit = { _ ->

        Row(
            modifier = toggleRowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The weight sizes the bar against the row's other weighted children, and
            // RectangleShape keeps its corners square.
            Box(
                modifier = Modifier
                    .weight(toggleRowWeight)
                    .height(20.dp)
                    .background(MaterialTheme.colorScheme.outlineVariant, RectangleShape)
            )

            // With a null contentDescription, accessibility services treat the icon as decorative.
            Icon(
                AppIcons.footer,
                contentDescription = null,
                modifier = toggleRowIconModifier
            )

        }

    }

}
