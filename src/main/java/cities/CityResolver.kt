/*
 * Wraps syncCities on the given repository as a suspend block for a coroutine launch. The block
 * returns when syncCities returns and passes on whatever it throws.
 */
package cities

import app.timetable.CityRepository
import app.timetable.syncCities
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** What App.onCreate launches at start: forget the cities that are no longer listed (syncCities). */
internal class CityResolver(
    private val repository: CityRepository,
    // App passes null: the coroutine gets its completion when it starts.
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncCities(repository)
}
