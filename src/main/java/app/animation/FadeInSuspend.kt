package app.animation

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring

/**
 * Springs the panel's animation state to 0.
 *
 * @param panel The [Panel] to animate.
 */
public suspend fun FadeInSuspend(panel: Panel,) {
    // The target value is 0 and motion stops once it is within 0.5 of it.
    panel.animationState.animateTo(0f, spring(stiffness = 400f, visibilityThreshold = 0.5f), sequentialAnimation = true)
}
