/*
 * Each instance pairs one Material icon with an optional string resource for its description, and
 * invoking it with a composer draws that icon inside Call.composable. The private constructor
 * limits the set to the companion's twelve shared instances, so every place that shows, say, the
 * search icon uses the same object. The changed argument is never read.
 */
package app.actions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.DirectionsBus
import androidx.compose.material.icons.filled.NearMe
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.DirectionsBus
import androidx.compose.material.icons.outlined.NearMe
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Route
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import bridge.Call
import com.cyribex.p.barbuses.R

/**
 * The bodies of the home screen's composable singletons (app/actions/ComposableSingletons'
 * contentB to contentL, an R8 lambda group that no file holds), each an icon: B the search (the
 * app bar's action), C to L the tab bar's, each tab's chosen then plain one, in the tabs' order
 * (Transport, Stops, My, Routes, Nearby); [settings], the My tab's settings (the app bar's action
 * on that tab, transport.ui.ComposeLambdas.buttonContent).
 */
class SingletonContent private constructor(private val icon: ImageVector, private val description: Int?) : Function2<Any?, Any?, Any?> {
    /**
     * composer must be a Composer, or the cast throws, and Unit is returned once the icon is
     * drawn.
     */
    override fun invoke(composer: Any?, changed: Any?): Any {
        // The description resource is resolved with stringResource on every composition. A null
        // resource gives the Icon a null description, so only contentB and settings carry text for
        // accessibility services.
        Call.composable(composer as Composer) { Icon(icon, description?.let { stringResource(it) }) }
        return Unit
    }

    companion object {
        @JvmField val contentB = SingletonContent(Icons.Filled.Search, R.string.search)
        @JvmField val contentC = SingletonContent(Icons.Filled.DirectionsBus, null)
        @JvmField val contentD = SingletonContent(Icons.Outlined.DirectionsBus, null)
        @JvmField val contentE = SingletonContent(Icons.Filled.Place, null)
        @JvmField val contentF = SingletonContent(Icons.Outlined.Place, null)
        @JvmField val contentG = SingletonContent(Icons.Filled.Bookmark, null)
        /**
         * The My tab's plain icon is BookmarkBorder from the filled set, whereas the other tabs
         * use an outlined variant for that role.
         */
        @JvmField val contentH = SingletonContent(Icons.Filled.BookmarkBorder, null)
        @JvmField val contentI = SingletonContent(Icons.Filled.Route, null)
        @JvmField val contentJ = SingletonContent(Icons.Outlined.Route, null)
        @JvmField val contentK = SingletonContent(Icons.Filled.NearMe, null)
        @JvmField val contentL = SingletonContent(Icons.Outlined.NearMe, null)
        @JvmField val settings = SingletonContent(Icons.Outlined.Settings, R.string.my_tab_settings)
    }
}
