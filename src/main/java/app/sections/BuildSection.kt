/*
 * Turns the viewed route-stops history into one section, with one row per entry that loads. When
 * none load, it returns null, and a null section hides the section from the tab.
 */
package app.sections

import app.data.history.EntryValue
import app.transit.RouteStop
import app.transit.Section
import app.transit.SectionGroup

/**
 * The viewed route-stops' section from their history ([entries], newest first): each one's row made
 * by [load] (null: left out); null when no row is left. [shown] holds the rows the section shows now,
 * by key.
 */
suspend fun buildSection(entries: List<EntryValue>, shown: Map<*, *>, load: suspend (EntryValue) -> RouteStop?): Section? {
    // Loads entries one after another in history order, so the rows keep newest-first order.
    // Entries that load as null are dropped.
    val rows = entries.mapNotNull { load(it) }
    // Every row goes into a single group keyed "c".
    return if (rows.isEmpty()) null else Section(listOf(SectionGroup("c", null, rows, null)))
}
