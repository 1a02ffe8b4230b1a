// Bridge: foundation-layout's RowScopeInstance under a minified name (a), with a(modifier, fill),
// a row child's weight 1 as compiled code calls it.
package A

import androidx.compose.ui.Modifier
import bridge.Scopes

class z0_2 private constructor() {
    /**
     * The weight here is always 1, while RowScope.weight takes it as an argument.
     */
    fun a(modifier: Modifier, fill: Boolean): Modifier = Scopes.weightInRow(modifier, 1f, fill)

    companion object {
        @JvmField val a = z0_2()
    }
}
