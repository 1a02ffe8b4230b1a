package app.timetable.model

class RankedRoute(
    val route: RouteDetails,
    val rank: Int
) : Comparable<RankedRoute> {
    /**
     * The order uses only route.sortKey, while equality also checks rank. Routes with the same
     * sortKey compare as 0 even when their ranks differ.
     */
    override fun compareTo(other: RankedRoute): Int =
        route.sortKey.compareTo(other.route.sortKey)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RankedRoute &&
                rank == other.rank &&
                route == other.route
    }

    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + rank
        return result
    }

}
