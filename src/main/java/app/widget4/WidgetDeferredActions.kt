/*
 * Turns a tap on a day tab into a coroutine, launched on the stored scope, that moves the pager to
 * the tapped page. WidgetDeferredAction uses its variant to pick one of two suspend blocks. Both
 * pass the stored selection and index to WidgetSize.select, so the variant only tells the two
 * callers apart.
 */
package app.widget4

import app.widget.Host
import app.widget.WidgetSize
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap on a day tab of the route-stop timetable (StopListContent): the pager moves to its page.
 * These are the app roles (variants 0 and 1, one for each of StopListContent's two copies) of the
 * R8-merged app/widget4/WidgetDeferredAction.java, here in Kotlin under the name their caller
 * uses; its variant 2 is kotlinx.serialization's.
 */
class WidgetDeferredAction(private val scope: u8.c_2, private val selection: E.d_2, private val index: Int, private val variant: Int) : () -> Unit {
    override fun invoke() {
        // Any variant other than 0 or 1 throws IllegalArgumentException when the tap arrives, not
        // when the action is built.
        when (variant) {
            0 -> scope.launch(block = SyncStops(selection, index, null))
            1 -> scope.launch(block = ReloadRoutes(selection, index, null))
            else -> throw IllegalArgumentException("WidgetDeferredAction variant $variant")
        }
    }
}

/** The pager moves to the tapped tab's page. */
class SyncStops(private val host: Host, private val page: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WidgetSize.select(host, page)
}

/** The pager moves to the tapped tab's page (the second copy's). */
class ReloadRoutes(private val host: Host, private val page: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WidgetSize.select(host, page)
}
