// Bridge: an R8-outlined step of material icons' code under a minified name: g(x, y) is a new
// vector path builder (B2.n_2) that has moved to (x, y).
package L7

object b_2 {
    @JvmStatic fun g(x: Float, y: Float): B2.n_2 = B2.n_2(0).apply { n(x, y) }
}
