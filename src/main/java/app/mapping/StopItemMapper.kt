/*
 * Sends two entry points, the companion's static map and StopMapper.mapStop, to the same
 * mapping.StopMapper.map call, passing the stop, its routes by type and the four-argument factory
 * through unchanged. It also keeps one provider each for StopItemMapper and EventBus; neither
 * class has fields, so one instance can serve every caller.
 */
package app.mapping

import app.timetable.model.Stop

/**
 * A stop of the timetable's index as the My tab's loaders map it to a row's state
 * (mapping.StopMapper: map, also named mapStop).
 */
class StopItemMapper {
    companion object {
        @JvmStatic
        fun map(stop: Stop, routesByType: Map<*, *>, factory: Function4<Any?, Any?, Any?, Any?, Any?>): Any? =
            mapping.StopMapper.map(stop, routesByType, factory)
    }
}

/** The same mapper under the name PinnedStopsBuilder uses. */
object StopMapper {
    @JvmStatic
    fun mapStop(stop: Stop, routesByType: Map<*, *>, factory: Function4<Any?, Any?, Any?, Any?, Any?>): Any? =
        mapping.StopMapper.map(stop, routesByType, factory)
}

/** The app's events under the name the My tab's view model keeps them (nothing is sent on it). */
class EventBus

object StopItemMapperModule {
    @JvmField val provider = app.core.LazyProvider { StopItemMapper() }
}

object EventBusModule {
    @JvmField val provider = app.core.LazyProvider { EventBus() }
}
