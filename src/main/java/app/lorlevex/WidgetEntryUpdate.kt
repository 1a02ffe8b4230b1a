/*
 * Refreshes timetable data for one transport type. The map entry's key must be a TransportType,
 * and together with stopCode it selects slot info from the widget store. refreshCity then runs for
 * the target time and stop key, and its result is returned as Any.
 */
package app.lorlevex

import app.time.DateTime
import app.timetable.model.TransportType

class WidgetEntryUpdate(
    private val viewModel: UpdateWidgetContinuation,
    private val target: DateTime,
    private val entry: Map.Entry<*, *>,
    private val stopCode: Short,
) {

    suspend operator fun invoke(): Any {
        val transportType = entry.key as TransportType
        val slotInfo = viewModel.widgetStore.loadSlotInfo(transportType, stopCode)
        val timetable = viewModel.widgetStore.refreshCity(
            target,
            viewModel.stopKey,
            slotInfo,
            Int.MAX_VALUE,
            true
        )
        return timetable
    }

}
