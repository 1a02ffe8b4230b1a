// Bridge: what the Compose compiler writes for the else branch of an exhaustive when in a
// composable: an empty replace group with the branch's key, then NoWhenBranchMatchedException
// (illegalState, noBranchMatched, unsupportedItem and unexpectedBranch are the names the code uses).
package app.layout

import androidx.compose.runtime.Composer
import bridge.ComposerBridge

object ComposeErrors {
    @JvmStatic
    fun illegalState(composer: Composer, key: Int, isNode: Boolean): NoWhenBranchMatchedException {
        val real = ComposerBridge.unwrap(composer)
        real.startReplaceGroup(key)
        real.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun unsupportedItem(composer: Composer, key: Int, isNode: Boolean) = illegalState(composer, key, isNode)

    @JvmStatic
    fun noBranchMatched(composer: Composer, key: Int, isNode: Boolean) = illegalState(composer, key, isNode)

    @JvmStatic
    fun unexpectedBranch(composer: Composer, key: Int, isNode: Boolean) = illegalState(composer, key, isNode)
}
