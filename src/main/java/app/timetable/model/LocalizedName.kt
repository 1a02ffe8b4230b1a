/*
 * Holds a name as a primary and a fallback string; two instances are equal, and hash alike, only
 * when both strings match.
 */
package app.timetable.model

class LocalizedName(
    val primary: String,
    val fallback: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LocalizedName &&
                primary == other.primary &&
                fallback == other.fallback
    }

    override fun hashCode(): Int {
        var r = primary.hashCode()
        r = 31 * r + fallback.hashCode()
        return r
    }
}
