/*
 * Defines the base for color spaces identified by a name, a color model and an id, with subclasses
 * supplying per-component value ranges, packing of three components into a Long, luminance and
 * conversion to another space. Construction rejects an empty name and any id outside -1..63.
 * Equality and hashing use the same three fields.
 */
package app.color

abstract class ColorSpace(
    val name: String,
    val model: ColorModel,
    val id: Int,
) {

    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun pack(r: Float, g: Float, b: Float): Long

    abstract fun getLuminance(r: Float, g: Float, b: Float): Float

    abstract fun transform(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace): Long

    open val isWideGamut: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes instances of two different subclasses unequal even when their
        // name, model and id all match.
        if (other == null || javaClass != other.javaClass) return false

        other as ColorSpace
        if (id != other.id) return false
        return name == other.name && model == other.model
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    final override fun toString() = "$name (id=$id, model=$model)"
}
