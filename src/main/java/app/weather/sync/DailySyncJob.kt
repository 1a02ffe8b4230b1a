/*
 * Runs the same read-merge-dispatch as the other sync jobs, for the daily list and an EntryValue,
 * ending in UpdateEntries; the class is also a suspend (CoroutineScope) -> Unit, so it can be
 * launched directly.
 */
package app.weather.sync

import app.pins.UpdateEntries
import app.weather.data.forCity
import app.weather.util.replaceOrAdd
import app.data.history.EntryValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class DailySyncJob(
    private val repository: WeatherSync,
    private val converter: EntryValue
) : suspend (CoroutineScope) -> Unit {
    /** The job as compiled code launches it (a suspend lambda with its continuation). */
    constructor(repository: WeatherSync, converter: EntryValue, completion: Continuation<*>?) : this(repository, converter)

    /**
     * Ignores the scope argument; running the job means calling sync.
     */
    override suspend fun invoke(scope: CoroutineScope) = sync()

    suspend fun sync() {
        val city = repository.getActiveCityName()
        repository.store.dailyFlow
            .forCity(city)
            .first()
            .replaceOrAdd(converter) { it.id == converter.id }
            .let {
                // Dispatches the merged list keyed by the city's value, with null as the third
                // argument.
                repository.store.dispatch(
                    UpdateEntries(
                        city.value,
                        it, null
                    )
                )
            }
    }
}
