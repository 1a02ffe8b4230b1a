/*
 * Turns the pinned route refs of each transport type into UI event handlers and emits them as a
 * single section under RKey.PinnedRoutes at stopKey. Handlers follow the iteration order of the
 * known routes map, not the order of the pinned sets. Types or refs that are missing from the
 * known routes produce nothing. MappingEmitter is a small adapter that sends each transformed
 * value on to a flow collector.
 */
package app.transit

import lang.Result
import app.actions.ActionRunner
import app.arrivals.RouteUiState
import app.timetable.model.RouteLabel
import app.timetable.model.RouteRef
import app.timetable.model.TransportType
import kotlinx.coroutines.flow.FlowCollector

class PinnedRoutesLoader(
    private val coroutineScope: RouteViewModel,
    private val stopKey: Int,
) {
    suspend operator fun invoke(
        pinnedByType: Map<TransportType, Set<RouteRef>>,
        routesByType: Result<Map<TransportType, Map<RouteRef, RouteLabel>>>,
    ) {
        val handlers = ArrayList<UiEventHandler>()
        // This is a copy, so removing entries does not change the caller's map. Types that have no
        // known routes simply stay in the copy unused.
        val remainingPinnedByType = HashMap(pinnedByType)

        // Pinned routes are listed in the order of the known routes; unknown ones are skipped.
        for (typeEntry in routesByType.getOrThrow().entries) {
            val pinned = remainingPinnedByType.remove(typeEntry.key) ?: continue
            // Each ref that matches is removed from this copy, so an empty set marks that every
            // pinned ref of this type has been found.
            val remainingOrdered = HashSet(pinned)

            for (ref in typeEntry.value.entries) {
                if (remainingOrdered.remove(ref.key)) {
                    // This lookup cannot fail, because the key comes from the same map's own
                    // entries.
                    val pinnedLabel = typeEntry.value.getValue(ref.key)
                    handlers += UiEventHandler(
                        id = "pr_${typeEntry.key.ordinal}_${ref.key.id}",
                        state = RouteUiState(
                            routeRef = ref.key.id,
                            transportType = typeEntry.key,
                            name = pinnedLabel.label,
                            subtitle = pinnedLabel.suffix,
                            isPinned = true,
                        ),
                        listener = ActionRunner(coroutineScope, typeEntry, ref, 2)
                    )
                    if (remainingOrdered.isEmpty()) {
                        // Stops scanning the rest of this type's routes once all of its pinned
                        // refs have been placed.
                        break
                    }
                }
            }
        }

        coroutineScope.lifecycleObserver.emit(
            routeKey = RKey.PinnedRoutes,
            position = stopKey,
            section = if (handlers.isEmpty()) {
                // A null section is emitted when no pinned route matched any known route.
                null
            } else {
                Section(
                    subsections = listOf(
                        Subsection(
                            title = "c",
                            suffix = null,
                            events = handlers,
                            zeroState = null
                        )
                    )
                )
            }
        )
    }
}

/**
 * Emits the result of [transform] for each collected value.
 */
class MappingEmitter<T, R>(
    private val transform: suspend (T) -> R,
) {
    suspend operator fun invoke(collector: FlowCollector<R>, value: T) {
        // The transform runs to completion before the value is emitted, and any exception it
        // throws reaches the caller.
        collector.emit(transform(value))
    }
}
