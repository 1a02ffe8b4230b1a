package mainscreen

import androidx.lifecycle.ViewModel
import app.pins.ScheduleSourceImpl
import app.settings3.AppConfig
import app.timetable.CityRepository
import kotlinx.coroutines.flow.Flow
import settings.ThemeSettingValue

/**
 * The root screen's view model (MainActivity reads it; no file holds it): the timetable
 * repository, whose periodic update check onStart schedules, and the theme setting that the root
 * screen (app.translate.ui.ScreenContent) draws the app in.
 */
class MainViewModel : ViewModel() {
    val repository: CityRepository = AppConfig.config.value.value as CityRepository

    val theme: Flow<ThemeSettingValue> = ScheduleSourceImpl().themeSetting
}
