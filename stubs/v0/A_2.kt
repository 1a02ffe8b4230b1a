// Bridge: Compose's default path fill type (PathFillType.NonZero, 0) under a minified name (a).
package v0

object A_2 {
    @JvmField val a: Int = 0
}
