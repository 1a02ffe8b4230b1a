package app.ui.common

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically

/** How a message of a form comes and goes: it fades in as it opens and out as it closes. */
object Animations {
    val enter: EnterTransition = fadeIn() + expandVertically()
    val exit: ExitTransition = fadeOut() + shrinkVertically()
}
