/*
 * Turns a key function over (index, item) into the one-argument form a lazy list asks for. Id 23
 * reads the index, fetches that item from the list in second and calls first with both. Any other
 * id throws IllegalArgumentException.
 */
package app.layout

private typealias IndexedItemFunction = (Any?, Any?) -> Any?

/**
 * One-argument lambda bodies of compiled screens; [id] selects the body. This is the role of the
 * R8-merged app/layout/TaskRunnable.kt that the screens in the build use, moved here under the name
 * their callers use: 23 is a lazy list's key of the item at an index, from the screen's key of
 * (index, item) and its items (the route stops list).
 */
class TaskRunnable(@JvmField val id: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        // For example, obj 2 with a list of five stops calls first with (2, list[2]). An index
        // outside the list throws IndexOutOfBoundsException.
        when (id) {
            23 -> {
                val index = (obj as Number).toInt()
                val item = (second as List<*>)[index]
                return (first as IndexedItemFunction).invoke(index, item)
            }
            else -> throw IllegalArgumentException("TaskRunnable id $id")
        }
    }
}
