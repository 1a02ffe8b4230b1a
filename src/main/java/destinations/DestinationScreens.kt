package destinations

import androidx.compose.runtime.Composer
import app.navigator.Navigator
import app.translate.ui.LoadCityDataScreen
import bridge.Call

/** The load-city-data destination (load_city_data) as the nav graph calls it (app/widget2/WidgetLambda kind 3). */
fun destinationScreen(navigator: Navigator, composer: Composer, changed: Int) =
    Call.composable(composer) { LoadCityDataScreen(navigator) }
