/*
 * Emits a transport tab's lazy list rows from a loaded RoutesList, and fixed placeholder rows
 * while it loads; since routesList puts each pinned route in both of its lists, a pinned route
 * shows twice, in the pinned block and among all routes.
 */
package app.route

import androidx.compose.foundation.lazy.LazyListScope
import app.flow.ValueBox
import app.lists.ListItems
import app.pages.PageItemContent
import app.screens.ItemSelector
import app.selectors.SelectorLambda
import bridge.items

/**
 * A tab's route list, the role R8 merged into app/dispatch2/LambdaDispatcher as kind 21 (moved):
 * with pinned routes, their header, the pinned routes and the header of all routes; without, an
 * empty first item. Then all routes.
 */
fun LazyListScope.transportRouteItems(captured: ValueBox) {
        val scope = this
        // The box must hold a RoutesList; any other value fails here with ClassCastException.
        val a = captured.value as RoutesList
        // Top items get a leading item and a trailing item around them. Without top items, a
        // single placeholder item appears instead.
        if (a.pinnedRoutes.isNotEmpty()) {
          A.B_2.q(scope, "a", SlotComposables.iconSecondary, 1)
          val top = a.pinnedRoutes
          val keys = ItemSelector(1)
          val types = ItemSelector(4)
          val size = top.size
          val key = SelectorLambda(26, keys, top)
          val contentType = SelectorLambda(27, types, top)
          scope.items(size, key, contentType, e0.a_2(-632812321, PageItemContent(top, 1), true))
          A.B_2.q(scope, "a", SlotComposables.emptySecondary, 1)
        } else {
          A.B_2.q(scope, null, SlotComposables.emptyPrimary, 3)
        }
        val b = a.allRoutes
        val keys = ItemSelector(5)
        val types = ItemSelector(6)
        val size = b.size
        val key = SelectorLambda(28, keys, b)
        val contentType = SelectorLambda(29, types, b)
        // The full list always follows, pinned routes or not; when it is empty no rows come after
        // the header or placeholder.
        scope.items(size, key, contentType, e0.a_2(-632812321, PageItemContent(b, 2), true))
}

/** Placeholder rows while a tab's routes load, the role R8 merged into app/dispatch2/DispatchFunction as kind 21 (moved). */
fun LazyListScope.transportPlaceholderItems() {
        // Ten placeholder rows, however many routes will load.
        ListItems.addItems(this, 10, SlotComposables.iconPrimary)
}
