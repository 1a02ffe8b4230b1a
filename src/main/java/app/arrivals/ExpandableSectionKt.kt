/*
 * Draws a collapsible section: a full-width header row holding a title and an arrow, with content
 * below that shows only while the section is expanded. The caller holds the open state. A click
 * calls onToggle with the opposite of expanded, and nothing changes until the caller passes the
 * new value back in. One transition keyed on expanded drives both the arrow's turn and the
 * content's enter and exit, so the two animate together.
 */
package app.arrivals

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.animation.SectionEnter
import app.animation.SectionExit
import app.icons.ExpandMore

val RowModifier: Modifier = Modifier.fillMaxWidth()

val TitleModifier: Modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 18.dp, bottom = 16.dp)

val ArrowModifier: Modifier = Modifier.padding(end = 18.dp)

@Composable
public fun ExpandableSection(
    title: String,
    expanded: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // Both the arrow rotation and the content visibility below read this one transition.
        val transition = updateTransition(targetState = expanded, label = "Expand")
        Row(
            modifier = RowModifier
                .toggleable(value = expanded, onValueChange = onToggle),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the arrow does not use, which pushes the
            // arrow to the row's end.
            Text(text = title, modifier = TitleModifier.weight(1f))
            // The arrow turns upside down while the section is open
            val rotation by transition.animateFloat { if (it) 180f else 0f }
            Icon(
                imageVector = ExpandMore,
                contentDescription = null,
                modifier = ArrowModifier.graphicsLayer { rotationZ = rotation }
            )
        }

        // Visibility follows the transition's target state, so the content stays composed while
        // the exit animation runs and is removed once it finishes.
        transition.AnimatedVisibility(
            visible = { it },
            enter = SectionEnter,
            exit = SectionExit
        ) {
            content()
        }
    }
}
