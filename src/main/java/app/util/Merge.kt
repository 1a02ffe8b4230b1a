/*
 * Turns a history list into a section with a single group of rows, calling a suspending mapper on
 * each entry through FilterCollectCoroutine and keeping whatever rows it collects.
 */
package app.util

import app.transit.FilterCollectCoroutine
import app.transit.Section
import app.transit.SectionGroup
import app.transit.SectionItem
import bridge.Continuations
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A viewed section of the My tab from its history ([rawRoutes], newest first): each entry's row made
 * by [headerMapper] (a compiled suspend lambda; entries it cannot make a row of are left out),
 * collected by FilterCollectCoroutine; null when no row is left. [catalogPins] holds the rows the
 * section shows now, by key.
 */
suspend fun merge(rawRoutes: List<*>, catalogPins: Map<*, *>, headerMapper: Any): Section? {
    val rows = ArrayList<SectionItem?>()
    // The mapper is cast to a two-argument function and called with the entry and a wrapped
    // continuation. If it suspends, merge suspends until it resumes, and its result must be a
    // SectionItem or null.
    val collect = FilterCollectCoroutine({ entry ->
        suspendCoroutineUninterceptedOrReturn<Any?> { @Suppress("UNCHECKED_CAST") (headerMapper as Function2<Any?, Any?, Any?>).invoke(entry, Continuations.wrap(it)) } as SectionItem?
    }, rows, ArrayList())
    // Entries are fed one at a time in list order, so kept rows follow the history's order.
    for (entry in rawRoutes) collect(true, entry)
    // An empty result gives null rather than an empty section, so callers can drop the section
    // altogether.
    return if (rows.isEmpty()) null else Section(listOf(SectionGroup("c", null, rows, null)))
}
