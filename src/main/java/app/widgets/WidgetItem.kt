/*
 * Wraps the stop board widget helper's large-layout build as a suspend function of a stop request,
 * so this preview always uses the Large layout.
 */
package app.widgets

import android.content.Context
import android.widget.RemoteViews
import app.timetable.model.StopRequest
import app.widget3.StopTimetableBoardWidgetHelper
import kotlin.coroutines.Continuation

/** The stop timetable board widget for a pin request, as one view (the preview of an in-app pin). */
class WidgetItem(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (StopRequest) -> RemoteViews {
    override suspend fun invoke(request: StopRequest): RemoteViews =
        StopTimetableBoardWidgetHelper.loadLargeViews(context, request)
}
