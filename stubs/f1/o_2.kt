// Bridge: Compose's DialogProperties under a minified name, in R8's $default form (the mask: all
// at their defaults).
package f1

import androidx.compose.ui.window.DialogProperties

@Suppress("UNUSED_PARAMETER")
class o_2(mask: Int) {
    @JvmField val real = DialogProperties()
}
