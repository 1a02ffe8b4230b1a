/*
 * Wraps the route-stop widget updater's single-view build as a suspend function of a pin request.
 * The context given at construction is used for every request.
 */
package app.widgets

import android.content.Context
import android.widget.RemoteViews
import app.timetable.model.PinRequest
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexProvider
import kotlin.coroutines.Continuation

/** The route-stop widget for a pin request, as one view (the preview of an in-app pin). */
class RouteStopProvider(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (PinRequest) -> RemoteViews {
    override suspend fun invoke(request: PinRequest): RemoteViews =
        RouteLorleVexProvider.updater.buildSingleView(context, request)
}
