package app.weather.data

import app.timetable.model.CityId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The list kept for [city] in each map, empty when there is none. */
fun <T> Flow<Map<CityId, List<T>>>.forCity(city: CityId): Flow<List<T>> = map { it[city].orEmpty() }
