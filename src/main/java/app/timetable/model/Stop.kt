package app.timetable.model

class Stop(
    @JvmField
    val sequence: Short,
    @JvmField
    val stopCode: String,
    val latitude: Double,
    val longitude: Double,
    val attributes: LinkedHashMap<TransportType, Set<RouteRef>>
): Comparable<Stop> {
    /**
     * Coordinates are compared with ==, so two stops are equal only if their latitude and
     * longitude match exactly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Stop &&
                sequence == other.sequence &&
                stopCode == other.stopCode &&
                attributes == other.attributes &&
                latitude == other.latitude && longitude == other.longitude
    }

    override fun hashCode(): Int {
        var r = sequence.hashCode()
        r = 31 * r + stopCode.hashCode()
        r = 31 * r + latitude.hashCode()
        r = 31 * r + longitude.hashCode()
        r = 31 * r + attributes.hashCode()
        return r
    }

    /**
     * Orders stops by stopCode, then by sequence. Coordinates and attributes are ignored, so two
     * unequal stops can compare as 0.
     */
    override fun compareTo(other: Stop): Int {
        val codeCompare = stopCode.compareTo(other.stopCode)
        return if (codeCompare == 0) {
            sequence.compareTo(other.sequence)
        } else {
            codeCompare
        }
    }

    /** The stop's name, as the My tab's viewed route-stops read it. */
    val code: String get() = stopCode

    companion object {
        /** A stop's key in the stop index (its id), as the My tab's viewed route-stops look it up. */
        fun Key(id: Short): SortKey = SortKey(id)
    }
}
