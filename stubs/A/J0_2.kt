// Bridge: foundation-layout's Modifier.consumeWindowInsets(paddingValues) as R8 left it: the
// factory (kind 0 of a lambda group) that Modifier.composed (i0.a_2.b) runs with the modifier,
// the composer and flags.
package A

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.ui.Modifier

class J0_2(private val padding: PaddingValues, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * kind, composer and changed are all ignored; each call just adds
     * consumeWindowInsets(padding).
     */
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any = (modifier as Modifier).consumeWindowInsets(padding)
}
