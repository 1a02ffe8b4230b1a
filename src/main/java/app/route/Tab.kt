/*
 * Pairs a transport type with the flow content shown on its page.
 */
package app.route

import app.flow.FlowContent
import app.timetable.model.TransportType

internal data class Tab(
    @JvmField
    val transportType: TransportType,
    val content: FlowContent<*>
)
