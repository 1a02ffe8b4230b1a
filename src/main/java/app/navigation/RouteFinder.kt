package app.navigation

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.div.Button
import app.div.Container
import app.div.Custom
import app.div.Div
import app.div.Gallery
import app.div.Grid
import app.div.Image
import app.div.Indicator
import app.div.Input
import app.div.Overlay
import app.div.Pager
import app.div.RouteDefinition
import app.div.Select
import app.div.Separator
import app.div.Slider
import app.div.Stack
import app.div.Tabs
import app.div.Text
import app.div.Video
import app.div.builder.ItemBuilderResult
import app.expression.EvaluationContext
import app.items.galleryItems
import app.items.gridItems
import app.items.pagerItems
import app.items.stackChildren
import app.view.RouteView

object RouteFinder {
    /**
     * Finds the first [Container] in the tree under [div] whose id matches [path].
     */
    fun findNode(div: Div, path: String, resolver: EvaluationContext): Div? {
        // Depth-first search where the first match in child order wins. Only a Container can
        // match; leaf types return null.
        return when (div) {
            is Container -> {
                // id takes precedence, and alternateId is compared only when id is null.
                val direct = div.takeIf { (div.data.id ?: div.data.alternateId ?: "") == path }
                if (direct != null) return direct
                for (child in div.data.children) {
                    // Children without a div are skipped.
                    val match = child.div?.let { findNode(it, path, resolver) }
                    if (match != null) return match
                }
                null
            }
            is Tabs -> {
                for (tab in div.data.tabs) {
                    val match = tab.div?.let { findNode(it, path, resolver) }
                    if (match != null) return match
                }
                null
            }
            is Gallery -> galleryItems(div.data, resolver).findNode(path)
            is Stack -> {
                for (child in stackChildren(div.data)) {
                    val match = child?.let { findNode(it, path, resolver) }
                    if (match != null) return match
                }
                null
            }
            is Pager -> pagerItems(div.data, resolver).findNode(path)
            is Grid -> gridItems(div.data, resolver).findNode(path)
            is Overlay -> {
                // An overlay with no items has nothing to search.
                val items = div.data.items ?: return null
                for (child in items) {
                    val match = child?.let { findNode(it, path, resolver) }
                    if (match != null) return match
                }
                null
            }
            is Text, is Image, is Button, is Input, is Select,
            is Slider, is Separator, is Indicator, is Video, is Custom -> null
        }
    }

    /**
     * Finds the first [Container] under these items whose id matches [path].
     */
    fun Iterable<ItemBuilderResult>.findNode(path: String): Div? {
        for (item in this) {
            // Each item is searched with its own resolver, not the caller's.
            val match = findNode(item.div, path, item.expressionResolver)
            if (match != null) return match
        }
        return null
    }

    /**
     * Finds the [RouteView] under this view whose path key matches that of [routePath].
     */
    fun View.findRouteView(routePath: RoutePath): RouteView? {
        // Only ViewGroups are matched or searched, so any other view ends the search on its
        // branch.
        if (this !is ViewGroup) return null
        if (this is RouteView) {
            // Views are matched by pathKey rather than equality, so paths that differ only in
            // their last segment value or their names match. A path with no segments has a null
            // key.
            val key = path?.pathKey()
            if (key == routePath.pathKey()) {
                return this
            }
        }

        for (child in children) {
            val match = child.findRouteView(routePath)
            if (match != null) {
                return match
            }
        }

        return null
    }

    /**
     * Finds the view for [routePath] and the [Container] that its segments lead to from the root div of [definition].
     */
    fun View.resolveRoute(
        definition: RouteDefinition,
        routePath: RoutePath,
        resolver: EvaluationContext,
    ): Pair<RouteView?, Container>? {
        // First see if the designated route is available.
        val view = findRouteView(routePath)

        // When no view has the exact key, a view for the parent path is still enough to go on, and
        // the returned view stays null.
        if (view == null) {
            // If that fails, try to find the target that contains the route.
            val path = routePath.normalized()

            // normalized() returns a path with no segments unchanged, so here that path is the
            // same as routePath.
            if (path.segments.isEmpty() && definition.id == routePath.id) {
                return null
            }

            val targetView = findRouteView(path)
            if (targetView == null) {
                return null
            }
        }

        // Walk down from the root div by the segment names; a path without segments finds nothing.
        var div: Div? = definition.div.takeIf { routePath.segments.isNotEmpty() }
        for ((name, _) in routePath.segments) {
            // Once a segment is not found, div stays null and the walk ends.
            div = findNode(div ?: break, name, resolver)
        }

        // findNode only returns Containers, so this yields null only when a segment was not found.
        val container = div as? Container ?: return null

        return Pair(view, container)
    }

}
