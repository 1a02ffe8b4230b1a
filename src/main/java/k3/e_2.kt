package k3

import app.pins.ScheduleSourceImpl
import app.timetable.model.MainTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The settings as the home screen's city repository hands them (MainViewModel's cityRepository, a
 * minified name that no file holds): [scheduleSource], from which app.actions.HomePageSelector
 * reads the start tab, and the tab last opened.
 */
class e_2 {
    val scheduleSource = ScheduleSourceImpl()

    /** Keeps [tab] as the tab last opened, in [scope]. */
    fun saveLastOpenedPage(scope: CoroutineScope, tab: MainTab) {
        scope.launch { scheduleSource.saveLastOpenedPage(tab) }
    }
}
