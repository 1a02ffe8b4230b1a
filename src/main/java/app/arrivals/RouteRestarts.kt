package app.arrivals

import app.timetable.model.TransportType

/**
 * Restart blocks of the route composables of RouteComponents (kind 0 RouteBadge, 1
 * SmallRouteBadge), called again with the same arguments; kind 2 (RouteHeaders.RouteLabel) comes
 * with that file.
 */
class RouteTextRestart(
    private val transportType: TransportType,
    private val text: String,
    private val modifier: i0.q_2,
    private val changed: Int,
    private val kind: Int,
) : (W.o_2, Int) -> Unit {
    override fun invoke(composer: W.o_2, force: Int) {
        val flags = W.c_2.Y(changed or 1)
        when (kind) {
            0 -> RouteComponents.RouteBadge(transportType, text, modifier, composer, flags)
            1 -> RouteComponents.SmallRouteBadge(transportType, text, modifier, composer, flags)
            else -> throw IllegalArgumentException("RouteTextRestart kind $kind")
        }
    }
}

/** Restart block of RouteComponents.RouteBadgePlaceholder (kind 1). */
class ModifierRestart(private val modifier: i0.q_2, private val changed: Int, private val kind: Int) : (W.o_2, Int) -> Unit {
    override fun invoke(composer: W.o_2, force: Int) = RouteComponents.RouteBadgePlaceholder(modifier, composer, W.c_2.Y(changed or 1))
}

/** Restart block of RouteComponents.OutlinedRouteBadge. */
class OutlinedRouteBadgeRestart(
    private val transportType: TransportType,
    private val text: String,
    private val borderColor: Long,
    private val modifier: i0.q_2,
    private val changed: Int,
) : (W.o_2, Int) -> Unit {
    override fun invoke(composer: W.o_2, force: Int) =
        RouteComponents.OutlinedRouteBadge(transportType, text, borderColor, modifier, composer, W.c_2.Y(changed or 1))
}
