/*
 * For mode 0, this callback runs the gesture node's onDone; any other mode runs its callback only
 * while the node is active. The argument is ignored.
 */
package app.indicator

class ModeCallback(
    private val mode: Int,
    private val owner: GestureNode
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> owner.onDone?.invoke()
            else -> {
                if (owner.active) {
                    owner.callback()
                }
            }
        }
    }
}
