/*
 * Renders the city data download as either a progress indicator with the city's name, or an error
 * with a retry, chosen from the binder's state. Separately, the screen navigates through the
 * navigator when the binder's event channel signals that the data is in.
 */
package app.translate.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flow.NavigateOnEvent
import app.navigator.Navigator
import app.ui.common.ErrorWithRetry
import app.ui.resolve
import com.cyribex.p.barbuses.R

/**
 * Load city data (load_city_data): "Loading <city>" while the chosen city's timetable and day
 * shifts download, a failure with its retry; once the data is in, it goes on through [navigator].
 */
@Composable
fun LoadCityDataScreen(navigator: Navigator) {
    val viewModel: CityDataViewModel = viewModel()
    val binder = viewModel.viewBinder
    // This is called on every composition, whichever state is shown below, so the go-on event is
    // watched even while an error is displayed.
    NavigateOnEvent(binder.events, navigator)
    Surface(Modifier.fillMaxSize()) {
        when (val state = binder.state.value) {
            is CityLoadError ->
                ErrorWithRetry(stringResource(R.string.load_city_data_error, binder.primary?.resolve().orEmpty()), { state.retry() })
            else -> Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                CircularProgressIndicator()
                (state as? LoadingState)?.city?.let {
                    Text(
                        stringResource(R.string.load_city_data_loading, it.resolve()),
                        Modifier.padding(top = 16.dp),
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
        }
    }
}
