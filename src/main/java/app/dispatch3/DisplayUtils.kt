/*
 * Shared text helpers: whitespace cleanup for display and search, a navigation-argument factory,
 * and string-resource lookups. All the lookups funnel into getString or getFormattedString through
 * Call.value with a Composer, so changing those two changes every alias. airportShuttleIcon is a
 * nullable slot that starts empty.
 */
package app.dispatch3

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.layout.Alignment
import androidx.compose.material.icons.outlined.Widgets
import bridge.Call

/**
 * Texts as the widgets and screens show them. R8 merged library helpers into this class too:
 * Compose's stringResource (getString, stringResource, painterResource (the code hands the result on as text),
 * getFormattedString and s0) and the cache of material icons' Outlined.AirportShuttle.
 */
object DisplayUtils {
    @JvmField var airportShuttleIcon: Alignment? = null

    /** A route's direction ("Вокзал — Восток") on one line, without extra spaces. */
    /**
     * A name or a query as the search compares them: trimmed, lower case, ё as е and runs of
     * spaces as one.
     */
    @JvmStatic
    fun normalize(text: String): String = formatDirection(text).lowercase().replace('ё', 'е')

    /**
     * Trims both ends, then turns every whitespace run, tabs and newlines included, into one
     * space, so "  A \t B\n" becomes "A B". normalize calls this, so search matching changes with
     * it.
     */
    @JvmStatic
    fun formatDirection(direction: String): String = direction.trim().replace(Regex("\\s+"), " ")

    /** Navigation's navArgument(name) { } (the nav graph's arguments, app.transit4.TransitKeys): its builder fills the options. */
    @JvmStatic
    fun navArgument(name: String, builder: app.screens.ScreenFactory): app.nav.state.NavArgument {
        // The builder fills a fresh NavArgumentBuilder before its options are read; an options
        // type that is not a NavType makes the cast throw.
        val options = app.nav.state.NavArgumentBuilder().apply { builder(this) }.options
        return app.nav.state.NavArgument(name, app.nav.state.NavArgumentSpec(options.type as app.nav.state.NavType, options.nullable))
    }

    @JvmStatic
    fun getString(id: Int, composer: Composer): String = Call.value(composer) { stringResource(id) }

    /** stringResource under another of R8's names. */
    @JvmStatic
    fun r0(id: Int, composer: Composer): String = getString(id, composer)

    /** Icons.Outlined.Widgets (the stop board's pin-widget action). */
    @JvmStatic
    fun Z(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.Widgets

    @JvmStatic
    fun stringRes(id: Int, composer: Composer): String = getString(id, composer)

    @JvmStatic
    fun resolveText(id: Int, composer: Composer): String = getString(id, composer)

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = getString(id, composer)

    @JvmStatic
    fun painterResource(id: Int, composer: Composer): String = getString(id, composer)

    @JvmStatic
    fun s0(id: Int, args: Array<Any>, composer: Composer): String = getFormattedString(id, args, composer)

    /**
     * The args are spread as format arguments, so they must fit the placeholders of the resource's
     * format string.
     */
    @JvmStatic
    fun getFormattedString(id: Int, args: Array<Any>, composer: Composer): String =
        Call.value(composer) { stringResource(id, *args) }
}
