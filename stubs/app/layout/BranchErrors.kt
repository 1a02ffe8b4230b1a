// Bridge: the else branch of an exhaustive when in a composable under a second invented name
// (noMatch; see ComposeErrors).
package app.layout

import androidx.compose.runtime.Composer

object BranchErrors {
    @JvmStatic
    fun noMatch(composer: Composer, key: Int, isNode: Boolean) = ComposeErrors.illegalState(composer, key, isNode)
}
