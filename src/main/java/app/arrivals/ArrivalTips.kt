/*
 * The three tip classes share one shape: an arrival text, plus a tap action wrapped in a
 * d8.Function0 that is passed to the ItemModel base.
 */
package app.arrivals

import app.flow.SettingValue

/*
 * The arrival tips of a stop on the route stops screen (app.tips.ArrivalListBuilder builds them,
 * ItemViews.renderItem draws them): when the route arrives, as text, and what a tap on the tip does.
 */

/** The next arrival, drawn as a filled label. */
class Nearest(@JvmField val arrivesIn: SettingValue, onClick: () -> Unit) : ItemModel(d8.Function0 { onClick() }) {
    // onClick is read from the base's spec only after ItemModel's constructor has run, so it holds
    // whatever the base stored.
    @JvmField val onClick: d8.Function0 = spec
}

/** The arrival after it, or tomorrow's first, drawn as an outlined label. */
class Next(@JvmField val arrivesIn: SettingValue, onClick: () -> Unit) : ItemModel(d8.Function0 { onClick() }) {
    @JvmField val onClick: d8.Function0 = spec
}

/** An arrival that is here now (or nearer than at the stop before), drawn in the almost-here colours. */
class RightHere(@JvmField val arrivesIn: SettingValue, onClick: () -> Unit) : ItemModel(d8.Function0 { onClick() }) {
    @JvmField val onClick: d8.Function0 = spec
}
