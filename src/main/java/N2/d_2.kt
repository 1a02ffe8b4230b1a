/*
 * Wraps one nullable value, and compares equal by that value.
 */
package N2

/** A screen's loaded value (its load state once loaded); the screens' error handlers set it too. */
class d_2(@JvmField val a: Any?) {
    override fun equals(other: Any?) = other is d_2 && other.a == a
    /**
     * A null value hashes to 0.
     */
    override fun hashCode() = a.hashCode()
}
