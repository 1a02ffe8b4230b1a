/*
 * Draws one row of a lazy list for the item at a given index, and kind picks the row: a route stop
 * placed on its line, a theme option with a remembered click action and a divider, or a changed
 * timetable route with dividers between rows. The invoke arguments are the item scope, the index,
 * an o_2 composer and the changed bits. The scope and index are checked against the composer
 * first, so an unchanged row can be skipped. The owner supplies the list's last index or the
 * chosen theme, so it must have the type that the kind expects.
 */
package app.arrivals2

import S.D2_2
import W.b0_2
import W.k_2
import W.o_2
import app.screens.DiffCalcResult as TimetableState
import app.screens.Route as TimetableEntry
import app.screens.ShowRouteItem
import app.settings2.ColorThemeOption
import app.settings2.DynamicColorsOption
import app.settings2.ThemeClickAction
import app.settings2.ThemeSettingsHolder
import bridge.Call
import settings.AppTheme as ColorTheme

/**
 * The item content of a compiled screen's lazy list, for the item at an index of [items];
 * [kind] selects the list. This is the role of the R8-merged app/arrivals2/ListItemContent.kt that
 * the screens in the build use, moved here under the name their callers use: 0 is a stop of the
 * route stops screen ([owner] its state), 3 a theme of the theme screen ([owner] its holder), 5 a
 * changed route of the timetable versions' comparison ([owner] the result).
 */
class ListItemContent(
    val items: List<Any?>,
    val owner: Any?,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1
        // The index arrives as a Number, and the same value indexes items and feeds the first and
        // last checks, so items must be in the same order as the owner's list.
        val index = (p2 as Number).toInt()
        val composer = p3 as o_2
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // When the caller has not settled bits 1-2, compare the scope with the stored one: 4 means
        // changed, 2 means same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(scope)) 4 else 2) or changed
        }
        // Same check for the index in bits 4-5: 32 if it changed, 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Inputs are unchanged and the composer allows skipping this item
        if ((dirty and 0x93) == 146 && composer.x()) {
            composer.K()
            return Unit
        }
        when (kind) {
            0 -> {
                val stop = items[index] as Stop
                // Every branch opens one group here and closes it with p(false) at its end, so the
                // groups stay balanced whichever kind runs.
                composer.Q(362352992)
                // The row counts as first at index 0 and as last at the owner's last stop index. A
                // route with one stop is both, so StopDetails draws only its dot and no line.
                StopDetails(
                    stop,
                    index == 0,
                    index == (owner as StopListState).stops.value.lastIndex,
                    composer,
                    0
                )
                composer.p(false)
            }
            3 -> {
                val theme = items[index] as ColorTheme
                composer.Q(986065265)
                // The value read here is compared with what G() returns to tell an empty slot from
                // a stored click action.
                val empty = k_2.a
                // selected stays true only while the row's theme equals the holder's current
                // colorTheme value, so one row reads as selected when the holder's theme is among
                // the items.
                var selected = true
                val holder = owner as ThemeSettingsHolder
                // DynamicColors gets its own row and a click action built with 0. Every other
                // theme shows through ColorThemeOption with an action built with 1.
                if (theme == ColorTheme.DynamicColors) {
                    composer.Q(986090777)
                    if (theme != holder.colorTheme.value) {
                        selected = false
                    }
                    composer.Q(1278739947)
                    // The stored click action is rebuilt only when the holder or theme changed, or
                    // when nothing was stored yet; otherwise the remembered one is reused.
                    val invalid = composer.f(holder) or composer.f(theme)
                    var onClick = composer.G()
                    if (invalid || onClick === empty) {
                        // The first argument tells ThemeClickAction which branch built it: 0 for
                        // dynamic colors, 1 for a fixed theme.
                        onClick = ThemeClickAction(0, holder, theme)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    DynamicColorsOption(selected, onClick as () -> Unit, composer, 0)
                    composer.p(false)
                } else {
                    composer.Q(986314969)
                    if (theme != holder.colorTheme.value) {
                        selected = false
                    }
                    composer.Q(1278748171)
                    val invalid = composer.f(holder) or composer.f(theme)
                    var onClick = composer.G()
                    if (invalid || onClick === empty) {
                        onClick = ThemeClickAction(1, holder, theme)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    ColorThemeOption(theme, selected, onClick as () -> Unit, composer, 0)
                    composer.p(false)
                }
                // Theme options always get a trailing divider, unlike entries and timetable rows,
                // which skip it after the last item.
                D2_2.f(null, 0.0f, 0L, composer, 0, 7)
                composer.p(false)
            }
            5 -> {
                // Kind 5 needs TimetableEntry items and a TimetableState owner. The divider is
                // left out only at the last index of the owner's entries, so a single route shows
                // none.
                val entry = items[index] as TimetableEntry
                composer.Q(515312888)
                TimetableEntryRow(entry, composer, 0)
                composer.Q(-1368848403)
                if (index != (owner as TimetableState).entries.lastIndex) {
                    D2_2.f(null, 0.0f, 0L, composer, 0, 7)
                }
                composer.p(false)
                composer.p(false)
            }
            else -> throw IllegalArgumentException("ListItemContent kind $kind")
        }
        // Every kind returns Unit, and the row exists only through the calls made on the composer.
        return Unit
    }
}

/** The theme the holder has chosen, under the name the theme rows read. */
private val ThemeSettingsHolder.colorTheme: b0_2 get() = selectedTheme

/** The comparison's changed routes, under the name the rows read. */
private val TimetableState.entries: List<*> get() = transport

/** A changed route's row (ShowRouteItem) as the compiled rows call it. */
private fun TimetableEntryRow(entry: TimetableEntry, composer: o_2, changed: Int) = Call.composable(composer) { ShowRouteItem(entry) }
