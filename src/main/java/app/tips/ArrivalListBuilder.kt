/*
 * Builds the list of tip items for one or two upcoming arrivals. If the first arrival is on the
 * same date as now, it becomes a RightHere or Nearest tip with a minute count when under an hour
 * away, or a plain-time Nearest tip otherwise. A second arrival then adds a Next tip. On any other
 * date, only an arrival dated tomorrow yields a Next tip; any other date returns an empty list.
 * Each tip's TipCallback passes its own arrival to onSelect.
 */
package app.tips

import app.arrivals.ItemModel
import app.arrivals.Nearest
import app.arrivals.Next
import app.arrivals.RightHere
import app.flow.KeyedValues
import app.flow.TextValue
import app.timetable.model.Arrival
import app.time.DateTime
import com.cyribex.p.barbuses.R

object ArrivalListBuilder {
    fun buildTips(
        now: DateTime,
        options: List<Arrival>,
        previous: Arrival?,
        onSelect: (Arrival) -> Unit
    ): ArrayList<ItemModel> {
        // Throws IllegalStateException for an empty list or for more than two options.
        check(options.isNotEmpty())
        check(options.size <= 2)
        val firstArrival = options[0]
        val result = ArrayList<ItemModel>(2)
        if (now.date == firstArrival.date) {
            // Uses the absolute difference, so a departure 5 minutes before now and one 5 minutes
            // after both give 5.
            val offsetMinutes =
                kotlin.math.abs((firstArrival.departure.time - now.time).totalMinutes)
            if (offsetMinutes < 60) {
                val firstTip = when {
                    offsetMinutes == 0 -> RightHere(
                        KeyedValues(R.string.arrival_now, arrayOf(firstArrival.departure.toString())),
                        TipCallback(0, onSelect, firstArrival)
                    )
                    // RightHere when the first arrival is nearer to now than the previous one: for
                    // example, 10 minutes against a previous 25 gives RightHere, while 30 against
                    // 25 falls through to Nearest.
                    previous != null &&
                        offsetMinutes < kotlin.math.abs(
                            (previous.departure.time - now.time).totalMinutes
                        ) -> RightHere(
                        KeyedValues(
                            R.string.arrival_in_minutes,
                            arrayOf(offsetMinutes, firstArrival.departure.toString())
                        ),
                        TipCallback(1, onSelect, firstArrival)
                    )
                    else -> Nearest(
                        KeyedValues(
                            R.string.arrival_in_minutes,
                            arrayOf(offsetMinutes, firstArrival.departure.toString())
                        ),
                        TipCallback(2, onSelect, firstArrival)
                    )
                }
                result.add(firstTip)
            } else {
                result.add(
                    Nearest(
                        TextValue(firstArrival.departure.toString()),
                        TipCallback(3, onSelect, firstArrival)
                    )
                )
            }
            // The second arrival is added only on the same-date path, after the first tip, so it
            // always comes second in the list.
            if (options.size >= 2) {
                val secondArrival = options[1]
                result.add(
                    Next(
                        TextValue(secondArrival.departure.toString()),
                        TipCallback(4, onSelect, secondArrival)
                    )
                )
            }
        } else {
            // Compares only day-of-year numbers, so the year itself is never checked.
            val arrivalDay = firstArrival.date.dayOfYear
            val today = now.date.dayOfYear
            // Next day, including the turn of the year
            if (arrivalDay - today == 1 || arrivalDay == 1 && today >= 365) {
                result.add(
                    Next(
                        KeyedValues(R.string.arrival_tomorrow, arrayOf(firstArrival.departure.toString())),
                        TipCallback(5, onSelect, firstArrival)
                    )
                )
            }
        }
        return result
    }
}
