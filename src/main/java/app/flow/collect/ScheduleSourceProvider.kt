/*
 * Wraps the settings source in a holder and offers it through a LazyValue whose lambda builds a
 * new ScheduleSourceImpl and holder, already initialized, each time it runs.
 */
package app.flow.collect

import app.pins.ScheduleSourceImpl

/** The app settings (app.pins.ScheduleSourceImpl) as a view model reads them: [source]. */
class ScheduleSourceHolder(@JvmField val source: ScheduleSourceImpl)

/** The holder of the app settings for the route stops screen's view model, a new one for each. */
object ScheduleSourceProvider {
    @JvmField val lazy: app.core.LazyValue<Any?> = app.core.LazyValue.of { lazyOf(ScheduleSourceHolder(ScheduleSourceImpl())) }
}
