package app.weather.sync

import app.pins.UpdateKeyedEntries
import app.weather.data.forCity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

private const val MAXIMUM_SEARCH_HISTORY_SIZE = 15

/**
 * Merges previous entries with new [searchQuery] - query is set to the first position
 * Limits the list size to MAXIMUM_SEARCH_HISTORY_SIZE
 */
internal class SearchHistoryJob(
    private val repository: WeatherSync,
    private val searchQuery: String
) : suspend (CoroutineScope) -> Unit {
    /** Runs the job when launched (MainViewModel.search launches it in the history's scope). */
    override suspend fun invoke(scope: CoroutineScope) = sync()

    suspend fun sync() {
        val city = repository.getActiveCityName()
        val entries = repository.store.searchFlow
            .forCity(city)
            .first()
        val query = searchQuery.trim()
        // The size is capped at the old size plus one, so an empty history gives 1 and a full one
        // stays at 15.
        val maxSize = minOf(entries.size + 1, MAXIMUM_SEARCH_HISTORY_SIZE)
        val history = ArrayList<String>(maxSize)
        // The trimmed query goes first, so the newest search always leads and an untrimmed
        // duplicate is still matched.
        history.add(query)
        for (entry in entries) {
            // skip the previous occurrence of the query, it is already first
            if (entry != query) {
                history.add(entry)
            }
            // Stops once the cap is hit; with 15 old entries and no duplicate, the oldest one is
            // dropped.
            if (history.size == maxSize) {
                break
            }
        }
        history.let {
            repository.store.dispatch(
                UpdateKeyedEntries(
                    city.value,
                    it, null
                )
            )
        }
    }
}
