/*
 * Models the My tab's content: the section kinds with their titles, and a loaded section as groups
 * of rows whose rows are flattened into one keyed list. Each row is a SectionItem (route, stop,
 * viewed stop or viewed route-stop) that reports its id as its key. The lazy list uses that key
 * for item identity, so ids must be unique within the list shown together.
 */
package app.transit

import androidx.annotation.StringRes
import app.arrivals.RouteUiState
import app.arrivals.StopUiState
import app.sections.MyTabSection
import app.timetable.model.TransportType

/**
 * A section of the My tab, in the order the editor lists them by default (app.sections.MyTabSection
 * as the tab's state and list name it; the loaders also call it RKey and ViewedKind).
 */
enum class SectionKind(@StringRes @JvmField val titleRes: Int) : SectionKey {
    /**
     * Each title resource is read from the same-named MyTabSection constant, so a title changed
     * there changes here too.
     */
    PinnedRoutes(MyTabSection.PinnedRoutes.titleRes),
    PinnedStops(MyTabSection.PinnedStops.titleRes),
    ViewedRouteStops(MyTabSection.ViewedRouteStops.titleRes),
    ViewedRoutes(MyTabSection.ViewedRoutes.titleRes),
    ViewedStops(MyTabSection.ViewedStops.titleRes),
}

/**
 * These are aliases only, so RKey, ViewedKind and SectionKind are the same type and no conversion
 * happens between them.
 */
typealias RKey = SectionKind
typealias ViewedKind = SectionKind

/** The key a section's state is kept under (a [SectionKind]). */
interface SectionKey

/** A section's rows by their keys (RouteViewModel.sectionEntries reads them). */
abstract class SectionContent(@JvmField val entries: List<SectionEntry>)

/**
 * One keyed entry: key is the row's id and value is the whole row, so a lookup by id returns the
 * row itself.
 */
class SectionEntry(@JvmField val key: Any?, @JvmField val value: Any?)

/** A loaded section: its groups of rows (one, "c", in every section the tab builds). */
class Section(@JvmField val subsections: List<SectionGroup>) :
    SectionContent(subsections.flatMap { group -> group.items.filterNotNull().map { SectionEntry(it.key, it) } })

/**
 * A group of rows of a section: [title] its key, [suffix] its title's string (a group without one
 * has no header), [events] its rows, [zeroState] the rows behind its show-more toggle.
 */
class SectionGroup(title: String, suffix: Int?, events: List<SectionItem?>, zeroState: RouteFilterState?) {
    @JvmField val key: String = title
    // titleRes unwraps this with !!, so reading titleRes on a group whose suffix was null throws
    // NullPointerException.
    @JvmField val subsectionId: Int? = suffix
    @JvmField val items: List<SectionItem?> = events
    @JvmField val moreLess: RouteFilterState? = zeroState

    /** The group's title (read only for a group that has one). */
    val titleRes: Int get() = subsectionId!!
}

typealias Subsection = SectionGroup

/** A route's row: [routeUiState] drawn as the route lists draw it; a tap runs [onClick]. */
class Route(id: String, state: RouteUiState, listener: Function0<*>) : SectionItem(id) {
    @JvmField val key: String = id
    @JvmField val routeUiState: RouteUiState = state
    @JvmField val onClick: Function0<*> = listener
    /**
     * addSectionItems uses this id as the lazy list key, so two rows with the same id in one list
     * would clash.
     */
    override fun getKey(): Any = key
}

/** The loaders' name for a route's row (its constructor's names: id, state, listener). */
typealias UiEventHandler = Route

/** A stop's row: [stopUiState] drawn as the stop lists draw it; a tap runs [onClick]. */
open class Stop(id: String, state: StopUiState, action: Function0<*>) : SectionItem(id) {
    @JvmField val key: String = id
    @JvmField val stopUiState: StopUiState = state
    @JvmField val onClick: Function0<*> = action
    /**
     * Like Route, the key is the given id, and it serves as the row's identity in the lazy list.
     */
    override fun getKey(): Any = key
}

/** A viewed stop's row, as StopPlacemarkLoader names it. */
class StopMarker(id: String, item: StopUiState, action: Function0<*>) : Stop(id, item, action)

/**
 * A viewed stop of a route: the route ([type], number [name], direction [details]), the stop
 * ([index] its name) and its next arrivals ([lines]); a tap runs [onClick].
 */
class RouteStop(
    id: String,
    @JvmField val type: TransportType,
    @JvmField val name: String,
    @JvmField val details: String,
    @JvmField val index: String,
    @JvmField val lines: List<*>,
    @JvmField val onClick: Function0<*>,
) : SectionItem(id) {
    @JvmField val key: String = id
    /**
     * RouteStopCard draws name on the badge, index as the main line and details beneath it. Each
     * element of lines must be an Arrival.
     */
    override fun getKey(): Any = key
}
