// Bridge: the lazily built icon AutoMirrored.Outlined.ArrowForward's cache (material icons'
// backing field, which R8 inlined with the icon's getter into the compiled code).
package forwardicons

object ArrowForwardCache {
    @JvmField var icon: vector.ImageVector? = null
}
