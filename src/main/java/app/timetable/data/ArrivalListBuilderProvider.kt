/*
 * The factory wraps the ArrivalListBuilder instance itself, so every call yields that same
 * instance.
 */
package app.timetable.data

import app.tips.ArrivalListBuilder

/** The arrival tips builder (app.tips.ArrivalListBuilder) for the route stops screen's view model. */
object ArrivalListBuilderProvider {
    @JvmField val lazy: app.core.LazyValue<Any?> = app.core.LazyValue.of { lazyOf(ArrivalListBuilder) }
}
