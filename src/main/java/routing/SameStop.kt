package routing

/** What [Walking.calculateDistance] gives for a stop and itself: no walk at all. */
object SameStop
