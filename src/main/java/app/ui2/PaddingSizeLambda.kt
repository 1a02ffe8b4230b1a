/*
 * Reads one scroll measure: for kind 0, the viewport minus the content padding as a Float; for
 * kind 1, the scroll offset; otherwise, the max offset.
 */
package app.ui2

class PaddingSizeLambda(
    val state: ListState,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (state.semantics.viewport() - state.semantics.getContentPadding()).toFloat()
        1 -> state.semantics.scrollOffset()
        else -> state.semantics.maxScrollOffset()
    }
}
