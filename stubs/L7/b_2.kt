// Bridge: the R8-outlined start of a compiled icon's path: g(x, y) is a new vector PathBuilder
// (B2.n_2) that has moved to (x, y).
package L7

import B2.n_2

object b_2 {
    @JvmStatic
    fun g(x: Float, y: Float): n_2 = n_2().also { it.n(x, y) }
}
