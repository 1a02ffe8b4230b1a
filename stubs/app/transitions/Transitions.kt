// Bridge: Compose's slide transitions of a destination under invented names (enter: slide into
// the container, exit: out of it; the direction 0 is towards the start, 1 towards the end).
package app.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection

object Transitions {
    /**
     * Any code but 0 gives End, so SlideDirection's Left, Right, Up and Down are never used.
     */
    private fun direction(code: Int) = if (code == 0) SlideDirection.Start else SlideDirection.End

    @JvmStatic fun enter(scope: AnimatedContentTransitionScope<*>, direction: Int) = scope.slideIntoContainer(direction(direction))

    @JvmStatic fun exit(scope: AnimatedContentTransitionScope<*>, direction: Int) = scope.slideOutOfContainer(direction(direction))
}
