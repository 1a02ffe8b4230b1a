// Bridge: Kotlin's ULong.hashCode for a packed colour (the hash of a Color value class).
package base

object UnsignedLong {
    @JvmStatic
    fun hashCodeOf(value: Long): Int = value.toULong().hashCode()
}
