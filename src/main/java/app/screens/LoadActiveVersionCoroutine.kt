package app.screens

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the selected city into the screen state.
 */
fun loadCity(viewModel: TimetableScreenViewModel): suspend CoroutineScope.() -> Unit = {
    val state = viewModel.state
    state.city.value = viewModel.repository.getCity()
}
