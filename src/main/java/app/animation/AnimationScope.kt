package app.animation

import androidx.compose.animation.AnimatedVisibilityScope

/** The scope of an AnimatedVisibility's content as the compiled rows take it (the real one, held). */
class AnimationScope(@JvmField val scope: AnimatedVisibilityScope)
