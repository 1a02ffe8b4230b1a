/*
 * Orders route labels by the number in their leading digits, then by label text, suffix and
 * sequence.
 */
package app.timetable.model

class RouteLabel(
    val sequence: Short,
    @JvmField
    val label: String,
    @JvmField
    val suffix: String
): Comparable<RouteLabel> {
    /**
     * For example, "12A" gives 12; a label with no leading digits, or with too many to fit in an
     * Int, gets -1 and sorts first.
     */
    val number = label.takeWhile(Character::isDigit).toIntOrNull() ?: -1

    override fun compareTo(other: RouteLabel): Int {
        var r = number.compareTo(other.number)
        if(r == 0) {
            // Equal numbers fall back to plain string order, so "12" comes before "12A".
            r = label.compareTo(other.label)
            if(r == 0) {
                r = suffix.compareTo(other.suffix)
                if(r == 0) {
                    r = sequence.compareTo(other.sequence)
                }
            }
        }
        return r
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RouteLabel &&
                sequence == other.sequence &&
                label == other.label &&
                suffix == other.suffix
    }

    override fun hashCode(): Int {
        var r = sequence.hashCode()
        r = 31 * r + label.hashCode()
        r = 31 * r + suffix.hashCode()
        return r
    }
}
