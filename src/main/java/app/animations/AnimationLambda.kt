/*
 * Kind 16 returns a transform that runs fadeIn and fadeOut at the same time, so incoming and
 * outgoing content fade together in one place. The scope is never read, and any other kind throws
 * IllegalArgumentException.
 */
package app.animations

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * The transition of an animated content, chosen by [kind]: 16, the sections editor's hint and
 * warning, fades one into the other.
 */
class AnimationLambda(private val kind: Int) : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform = when (kind) {
        16 -> fadeIn() togetherWith fadeOut()
        else -> throw IllegalArgumentException("AnimationLambda kind $kind")
    }
}
