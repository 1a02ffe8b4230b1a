// Bridge: the steps the Kotlin compiler writes into a data class of colours (hashCode and
// toString of a Color field), under invented names.
package datahelpers

import graphics.ColorValue

object DataClassSupport {
    /** hash * multiplier + the colour's hash. */
    @JvmStatic
    fun hashWith(hash: Int, multiplier: Int, color: Long): Int = (hash + color.toULong().hashCode()) * multiplier

    /** Appends the colour, then the next field's label. */
    @JvmStatic
    fun appendColorField(color: Long, nextLabel: String, builder: StringBuilder) {
        builder.append(ColorValue.describe(color)).append(nextLabel)
    }
}
