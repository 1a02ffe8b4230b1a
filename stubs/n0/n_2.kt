// Bridge: Compose's FocusRequester under a minified name (a Java type cannot be an alias, so it
// holds the real one, which the field's modifier takes): b() is requestFocus.
package n0

import androidx.compose.ui.focus.FocusRequester

class n_2 {
    @JvmField val real = FocusRequester()

    fun b() {
        real.requestFocus()
    }
}
