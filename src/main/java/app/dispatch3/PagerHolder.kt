/*
 * Exposes a state of a possibly null value as a state typed non-null, through an unchecked cast
 * that changes only the static type.
 */
package app.dispatch3

import androidx.compose.runtime.State
import app.trips.CityResolverHolder

/** The trip screen's trip as StopPrefetchJob reads it (its chosen stop's place, as pageCount). */
class PagerHolder(private val trips: State<CityResolverHolder?>) {
    val state: State<CityResolverHolder> @Suppress("UNCHECKED_CAST") get() = trips as State<CityResolverHolder>
}
