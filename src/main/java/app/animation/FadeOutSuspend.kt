package app.animation

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring

/**
 * Springs the panel's animation state to 0.
 *
 * @param panel The [Panel] to animate.
 */
public suspend fun FadeOutSuspend( panel: Panel,) {
    // The target is 0 here as well, with the same spring stiffness and stop threshold as
    // FadeInSuspend.
    panel.animationState.animateTo(0f, spring(stiffness = 400f, visibilityThreshold = 0.5f), sequentialAnimation = true)
}
