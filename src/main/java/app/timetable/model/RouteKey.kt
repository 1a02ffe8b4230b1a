/*
 * Pairs a short sequence with route details for use as a key; two keys are equal only when both
 * the sequence and the route are equal.
 */
package app.timetable.model

class RouteKey(
    val sequence: Short,
    @JvmField val route: RouteDetails
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RouteKey &&
                sequence == other.sequence &&
                route == other.route
    }

    override fun hashCode(): Int {
        var r = sequence.hashCode()
        r = 31 * r + route.hashCode()
        return r
    }
}
