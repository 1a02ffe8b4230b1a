package app.city

import app.providers.ProviderFactory
import app.providers.ProviderFactoryHolder
import sync.SyncResult
import app.timetable.model.RouteLabel
import app.timetable.model.RouteRef
import app.timetable.model.RouteVariant
import app.timetable.model.StopEntry
import app.timetable.model.Stop as StopRef
import app.timetable.model.TransportType
import java.util.EnumMap
import java.util.HashSet
import java.util.TreeSet

/**
 * Compares two modes of the same city and returns the stops and routes
 * that differ between [configA] and [configB].
 *
 * Steps:
 * 1. Build a provider for each mode.
 * 2. Diff arrivals indexes, transport types, stops, and routes.
 * 3. Evict the providers from the factory cache for configs without [StopEntry.isActive].
 */
suspend fun RecordSync(
    repository: CityRepository,
    cityId: String,
    configA: StopEntry,
    configB: StopEntry,
): SyncResult {

    val providerA = repository.createProvider(cityId, configA.slot)
    val providerB = repository.createProvider(cityId, configB.slot)

    // ------------------------------------------------------------------
    // Phase 1 — stops
    // ------------------------------------------------------------------

    val indexA = providerA.getIndex(false)
    val indexB = providerB.getIndex(false)
    val uniqueStops = HashSet<StopRef>(indexA.stopsById.size)
    for ((_, stopRef) in indexA.stopsById as Map<*, StopRef>) {
        uniqueStops.add(stopRef)
    }
    val removedStops = TreeSet<StopRef>()
    for ((_, stopRef) in indexB.stopsById as Map<*, StopRef>) {
        // A stop removed here was in both indexes; a stop found only in B goes to the result
        // instead.
        if (!uniqueStops.remove(stopRef)) {
            removedStops.add(stopRef)
        }
    }
    // What remains in uniqueStops was only in A, so the result holds the symmetric difference of
    // the two stop sets.
    removedStops.addAll(uniqueStops)

    // ------------------------------------------------------------------
    // Phase 2 — sections and their routes
    // ------------------------------------------------------------------

    val sectionsA = providerA.getTransportTypes(false)
    val sectionsB = providerB.getTransportTypes(false)

    // Starts as all of A's sections; shared ones are moved out while B is scanned.
    val removedSections = TreeSet<TransportType>(sectionsA)
    val sharedSections  = TreeSet<TransportType>()
    val addedSections   = TreeSet<TransportType>()

    for (section in sectionsB) {
        // A section left in removedSections after this loop exists only in A.
        if (removedSections.remove(section)) {
            sharedSections.add(section)
        } else {
            addedSections.add(section)
        }
    }

    val outputSections = EnumMap<TransportType, TreeSet<RouteLabel>>(TransportType::class.java)

    // 2a — sections present in only one mode → all their routes differ
    for (section in removedSections) {
        // getOrPut lets a section reached by several passes keep one shared TreeSet.
        outputSections.getOrPut(section) { TreeSet() }
            .addAll(providerA.getStopNames(section, false).values)
    }
    for (section in addedSections) {
        outputSections.getOrPut(section) { TreeSet() }
            .addAll(providerB.getStopNames(section, false).values)
    }

    // 2b — shared sections: a route differs if it is missing on one side or its details changed
    for (section in sharedSections) {
        val routesA = providerA.getStopNames(section, false)
        val routesB = providerB.getStopNames(section, false)

        val knownRoutes  = HashSet<RouteLabel>(routesA.size)
        val orphanedRoutes = HashSet<RouteVariant>(routesA.size)

        // collect A routes and their details
        for ((key, variant) in routesA) {
            knownRoutes.add(variant)
            orphanedRoutes.add(providerA.getRoute(section, key.id, false))
        }

        // B routes missing in A or with different details
        for ((key, variant) in routesB) {
            val existedInA = knownRoutes.remove(variant)
            // Details are removed by equality, so a B route whose details equal some A route's
            // details counts as unchanged and that A entry no longer reports as orphaned.
            val unchanged = orphanedRoutes.remove(providerB.getRoute(section, key.id, false))
            // A variant is reported when it is new to B or its details have no equal left on the A
            // side.
            if (!existedInA || !unchanged) {
                outputSections.getOrPut(section) { TreeSet() }.add(variant)
            }
        }

        // what is left of A had no match in B
        outputSections.getOrPut(section) { TreeSet() }.apply {
            addAll(knownRoutes)
            for (details in orphanedRoutes) {
                // Only entries left in orphanedRoutes reach here, so their routeId came from a key
                // of routesA and getValue finds it.
                add(routesA.getValue(RouteRef(details.direction)))
            }
        }
    }

    // ------------------------------------------------------------------
    // Cleanup — evict providers from the factory cache
    // ------------------------------------------------------------------

    if (!configA.isActive) (ProviderFactoryHolder.HOLDER.value.value as ProviderFactory).cache.remove(
        ProviderFactory.keyFor(cityId, configA.slot)
    )
    if (!configB.isActive) (ProviderFactoryHolder.HOLDER.value.value as ProviderFactory).cache.remove(
        ProviderFactory.keyFor(cityId, configB.slot)
    )

    return SyncResult(
        routes = outputSections,
        stops  = removedStops,
    )
}
