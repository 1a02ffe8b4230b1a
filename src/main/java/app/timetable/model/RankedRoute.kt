package app.timetable.model

class RankedRoute(
    val route: RouteDetails,
    val rank: Int
) : Comparable<RankedRoute> {
    /**
     * The order uses only route.time, while equality also checks rank. Routes with the same
     * time compare as 0 even when their ranks differ.
     */
    override fun compareTo(other: RankedRoute): Int =
        route.time.compareTo(other.route.time)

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
