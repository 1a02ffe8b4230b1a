// Bridge: Compose's AnimatedContentScope under an invented name (a destination's content scope,
// held: real).
package animation

import androidx.compose.animation.AnimatedContentScope

class ContentScope(@JvmField val real: AnimatedContentScope) : app.transition.AnimatedScope
