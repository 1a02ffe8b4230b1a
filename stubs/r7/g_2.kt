// Bridge: animation's AnimatedContent in R8's $default form under a minified name:
// a(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer,
// changed, mask); the modifier, the alignment and the content key stay at their defaults (mask
// bits 1, 3, 5, which the code sets), and so do the transition and the label where the mask says
// so (bits 2, 4).
package r7

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.Call
import bridge.Content

object g_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        targetState: Any?, modifier: Modifier?, transitionSpec: Any?, contentAlignment: Any?, label: String?, contentKey: Any?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) = Call.composable(composer) {
        val body = Content.of<@Composable AnimatedContentScope.(Any?) -> Unit>(content)
        val name = if ((mask and 16) != 0) "AnimatedContent" else label!!
        if ((mask and 4) != 0) {
            AnimatedContent(targetState, label = name, content = body)
        } else {
            AnimatedContent(
                targetState,
                transitionSpec = transitionSpec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
                label = name,
                content = body,
            )
        }
    }
}
