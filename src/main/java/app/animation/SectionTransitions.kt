/*
 * Both transitions are built once when the file loads, use default specs and are shared by every
 * section.
 */
package app.animation

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically

/** How an expandable section's content comes in and goes away. */
val SectionEnter = expandVertically() + fadeIn()
val SectionExit = shrinkVertically() + fadeOut()
