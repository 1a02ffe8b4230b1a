/*
 * Represents an immutable route path: a root id, an ordered list of type/value segments and a
 * separate list of display names that starts with the id. Each builder returns a new copy instead
 * of changing this one. pathKey and normalized both work by dropping the last segment, which lets
 * RouteFinder match a view by key or fall back to the parent route.
 */
package app.navigation

/**
 * A path of named segments under a root [id], used to find the matching route view.
 */
class RoutePath(
    val id: Long,
    val segments: List<Segment>,
    val names: List<String>,
) {

    /**
     * Names are reset to just the id's decimal string, so any names added by withSegment or
     * withName are lost when a path is built this way.
     */
    constructor(id: Long, segments: List<Segment>) : this(id, segments, listOf(id.toString()))

    fun withSegment(type: String, value: String) =
        RoutePath(
            id,
            segments.toMutableList().let {
                it.add(Pair(type, value))
                it
            },
            names.toMutableList().let {
                // Both halves of the segment go into names, so names grows by two entries for each
                // segment.
                it.add(type)
                it.add(value)
                it
            },
        )

    fun withName(name: String) = RoutePath(
        id,
        segments,
        names.toMutableList().let {
            it.add(name)
            it
        }
    )

    fun pathKey(): String? =
        if (segments.isEmpty()) {
            null
        } else {
            // Example: id 7 with segments [(a,1),(b,2)] gives a parent string of "7/a/1" and a key
            // of "7/a/1/b". The last value is left out, so paths that differ only in their final
            // value share a key.
            val parent = RoutePath(id, segments.subList(0, segments.size - 1))
            val last = segments.last()
            "$parent/${last.first}"
        }

    fun normalized(): RoutePath =
        if (segments.isEmpty()) {
            this
        } else {
            // The secondary constructor is used here, so [(a,1),(b,2)] becomes [(a,1)] and names
            // becomes just the id.
            RoutePath(id, segments.toMutableList().apply { removeLast() })
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoutePath) return false
        if (id != other.id) return false
        if (segments != other.segments) return false
        if (names != other.names) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares.
     */
    override fun hashCode() = (id.hashCode() * 31 + segments.hashCode()) * 31 + names.hashCode()

    val labelPath by lazy { names.joinToString("/") }

    private val displayText by lazy {
        if (segments.isEmpty()) {
            id.toString()
        } else {
            "$id/" + segments.flatMap { listOf(it.first, it.second) }.joinToString("/")
        }
    }

    override fun toString() = displayText
}

typealias Segment = Pair<String, String>
