// Bridge: the default path fill type of compiled icon code (a is PathFillType.NonZero, as an int).
package v0

object A_2 {
    @JvmField val a: Int = 0
}
