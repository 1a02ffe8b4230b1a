/*
 * Wraps a nullable timetable version in milliseconds, with a custom `toString`.
 */
package app.actions

data class TimetableVersion(
    val timetableVersionMillis: Long?,
) {
    override fun toString(): String =
        "OnWriteToAuthorData(timetableVersionMillis=$timetableVersionMillis)"
}
