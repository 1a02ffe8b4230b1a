// Bridge: Compose animation's tween under another invented name (see animspec.AnimationSpecs).
package animationspec

object AnimationSpecs {
    @JvmStatic
    fun specOf(duration: Int, delay: Int, easing: Any?, mask: Int) = animspec.AnimationSpecs.tween(duration, delay, easing, mask)
}
