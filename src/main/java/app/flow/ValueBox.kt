/*
 * Wraps one nullable value; two boxes are equal when their values are equal, and a null value
 * hashes to 0.
 */
package app.flow

open class ValueBox(val value: Any?) : CityResolverHolder {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ValueBox) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
