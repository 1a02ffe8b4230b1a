/*
 * Renders one list item from a scope, an item index, a composer and a change mask, choosing a row
 * composable by kind and casting the indexed item to that row's type. The owner argument carries
 * per-kind context: a selection, a route list holder, loaded entries, an E_2 value or a selection
 * key. Each branch opens a group with Q and closes it with p(false), so the calls must stay
 * balanced.
 */
package app.arrivals2

import A0.E_2
import S.D2_2
import W.b0_2
import W.k_2
import W.o_2
import app.cards.CardItem
import app.cards.CardItemView
import app.cards.cardStyle
import app.entries.Entry
import app.entries.EntryRow
import app.entries.EntrySeparator
import app.entries.LoadedEntriesState
import app.routeheader.RouteHeader
import app.routelist.RouteListHolder
import app.screens.Route
import app.routes.RouteListState
import app.routestops.RouteStopRow
import app.screens.TimetableEntry
import app.screens.TimetableEntryRow
import app.screens.TimetableState
import app.selection.SelectionKey
import app.settings2.ColorThemeOption
import app.settings2.DynamicColorsOption
import app.settings2.ThemeClickAction
import app.settings2.ThemeSettingsHolder
import app.lorlevex.Arrival
import app.lorlevex.ArrivalRow
import app.theme.ColorTheme
import app.widget4.RouteStop
import app.widget4.WidgetSelection

class ListItemContent(
    val items: List<Any?>,
    val owner: Any?,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1
        val index = (p2 as Number).toInt()
        val composer = p3 as o_2
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // When the caller's mask does not already state whether scope changed, the composer is
        // asked and 4 (changed) or 2 (same) is recorded.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(scope)) 4 else 2) or changed
        }
        // The index gets the same treatment in the next bits, for example an unchanged index adds
        // 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Inputs are unchanged and the composer allows skipping this item
        if ((dirty and 0x93) == 146 && composer.x()) {
            composer.K()
            return Unit
        }
        when (kind) {
            1 -> {
                val hit = items[index] as RouteStop
                composer.Q(915618130)
                // Only the row whose index matches the selection receives its value; all other
                // rows get null.
                val selection = owner as WidgetSelection?
                RouteStopRow(
                    hit,
                    index,
                    if (selection != null && selection.index == index) selection.value else null,
                    composer,
                    dirty and 0x70
                )
                composer.p(false)
            }
            2 -> {
                val route = items[index] as Route
                composer.Q(-1755345005)
                val isFirst = index == 0
                val holder = owner as RouteListHolder
                // The last and selected flags both read the current RouteListState from
                // holder.state on every call.
                RouteHeader(
                    route,
                    isFirst,
                    index == ((holder.state as b0_2<*>).value as RouteListState).routes.lastIndex,
                    index == ((holder.state as b0_2<*>).value as RouteListState).selectedIndex,
                    composer,
                    0
                )
                composer.p(false)
            }
            4 -> {
                val entry = items[index] as Entry
                composer.Q(-2024645051)
                EntryRow(entry, composer, 0)
                // This inner group wraps the optional separator, and the two p(false) calls below
                // close the inner group and then the outer one.
                composer.Q(765974412)
                // Separators go between entries only, so none follows the last entry.
                if (index != (owner as LoadedEntriesState).entries.lastIndex) {
                    EntrySeparator(0, composer)
                }
                composer.p(false)
                composer.p(false)
            }
            6 -> {
                val card = items[index] as CardItem
                composer.Q(1723605674)
                val style = cardStyle
                CardItemView(card, owner as E_2, style, composer, 384)
                composer.p(false)
            }
            else -> {
                // Any kind other than 1, 2, 4 or 6 lands here, and the item must then be an
                // Arrival or the cast throws.
                val arrival = items[index] as Arrival
                composer.Q(-2080375651)
                // A null owner marks a row selected only when its key is also null.
                ArrivalRow(arrival, arrival.key == (owner as SelectionKey?), composer, 0)
                D2_2.f(null, 0.0f, 0L, composer, 0, 7)
                composer.p(false)
            }
        }
        return Unit
    }
}
