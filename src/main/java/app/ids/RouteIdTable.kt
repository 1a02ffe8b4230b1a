/*
 * Builds strings by appending an id's decimal text to a prefix. The two methods do the same, so a
 * negative id keeps its sign: "ps_" with -3 gives "ps_-3".
 */
package app.ids

/** The key of a list row: [prefix] and the id, as the My tab's loaders build them ("ps_" + 42 gives "ps_42"). */
object RouteIdTable {
    @JvmStatic
    fun buildKey(id: Short, prefix: String): String = prefix + id

    /** A route of the nav graph: [prefix] and the id ("timetable_board/" + 1 gives "timetable_board/1"). */
    @JvmStatic
    fun buildRoute(id: Short, prefix: String): String = prefix + id
}
