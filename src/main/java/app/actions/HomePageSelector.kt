/*
 * Chooses the timetable page the home screen opens on from the stored start-tab setting and writes
 * it into the screen state's selected tab. If arrival data is not ready, it signals the command
 * channel and records an analytics event instead, leaving the selected tab unchanged.
 */
package app.actions

import app.analytics.AppAnalytics
import app.logging.CrashLogger
import app.pins.OffsetFlow
import app.pins.ScheduleSourceImpl
import app.timetable.model.TimetablePage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import r8.trySend
import settings.StartTab

class HomePageSelector(
    val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val screenState = viewModel.screenState
        val cityRepository = viewModel.cityRepository
        if (!viewModel.arrivalsRepository.isReady()) {
            screenState
                .commandChannel
                .trySend(Unit)

            try {
                // A null analytics instance makes `!!` throw, and the catch turns that into a
                // logged failure rather than a crash.
                AppAnalytics.analytics!!.logEvent("b_home_city_data_not_ready", null)
            } catch (e: Exception) {
                CrashLogger.logger.log("Failed to log the event=b_home_city_data_not_ready.", e)
            }
            return
        }

        val scheduleSource = cityRepository.scheduleSource as ScheduleSourceImpl
        val transportMode = OffsetFlow(scheduleSource.homeScreenMode, 24).first() as StartTab
        // Ordinal 0 reopens the last opened page, falling back to Transport when none is stored;
        // ordinals 1 to 5 map to fixed pages, so for example ordinal 3 selects My.
        val selectedPage = when (transportMode.ordinal) {
            0 -> scheduleSource.lastOpenedPage.first() ?: TimetablePage.Transport
            1 -> TimetablePage.Transport
            2 -> TimetablePage.Stops
            3 -> TimetablePage.My
            4 -> TimetablePage.Routes
            5 -> TimetablePage.Nearby
            else -> throw NoWhenBranchMatchedException()
        }

        screenState
            .selectedTab
            .value = selectedPage
    }
}
