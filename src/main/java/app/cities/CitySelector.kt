package app.cities

/**
 * Handles city selection and emits the result.
 */
class CitySelector(
    private val viewModel: CityViewModel,
    private val cityName: String
) {

    suspend fun select() {
        viewModel.cityRepository.select(cityName)
        // trySend does not suspend; if the channel cannot take the event, the navigation signal is
        // dropped.
        viewModel.nameHolder.events.trySend(Unit)
    }
}
