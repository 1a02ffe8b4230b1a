/*
 * Pairs the fixed tab-click event name with a bundle holding the tab's enum name in lower case;
 * for example, ABC becomes abc.
 */
package app.core

import android.os.Bundle
import androidx.core.os.bundleOf
import app.timetable.model.MainTab

/** The analytics events of a home tab's choice (app/actions ActionRunner's case 1): the event's name and its parameters. */
object TabEvents {
    fun forTab(tab: MainTab): Pair<String, Bundle> = "b_home_tab_click" to bundleOf("tab" to tab.name.lowercase())
}
