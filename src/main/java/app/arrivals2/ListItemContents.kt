package app.arrivals2

import W.o_2

/**
 * The item content of a compiled screen's lazy list, for the item at an index of [items];
 * [kind] selects the list. This is the role of the R8-merged app/arrivals2/ListItemContent.kt that
 * the screens in the build use, moved here under the name their callers use: 0 is a stop of the
 * route stops screen ([owner] its state).
 */
class ListItemContent(
    val items: List<Any?>,
    val owner: Any?,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1
        val index = (p2 as Number).toInt()
        val composer = p3 as o_2
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // When the caller has not settled bits 1-2, compare the scope with the stored one: 4 means
        // changed, 2 means same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(scope)) 4 else 2) or changed
        }
        // Same check for the index in bits 4-5: 32 if it changed, 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Inputs are unchanged and the composer allows skipping this item
        if ((dirty and 0x93) == 146 && composer.x()) {
            composer.K()
            return Unit
        }
        when (kind) {
            0 -> {
                val stop = items[index] as Stop
                // Every branch opens one group here and closes it with p(false) at its end, so the
                // groups stay balanced whichever kind runs.
                composer.Q(362352992)
                StopDetails(
                    stop,
                    index == 0,
                    index == (owner as StopListState).stops.value.lastIndex,
                    composer,
                    0
                )
                composer.p(false)
            }
            else -> throw IllegalArgumentException("ListItemContent kind $kind")
        }
        return Unit
    }
}
