package app.actions

/**
 * A tap on an item of a compiled screen; [kind] selects what it does with [first] and [second]:
 * 0 hands the stop board's arrival [second] to its arrival events ([first], the board's state), so
 * the screen opens the arrival's trip.
 */
class UiEventHandler(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> ((first as app.lorlevex.PinState).pinToggleEvents as r8.e_2).g(second)
            else -> throw IllegalArgumentException("UiEventHandler kind $kind")
        }
    }
}
