// Bridge: a compiled scroll.ScrollSpec as the real NestedScrollConnection (see ScrollSpec).
package scroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import continuations.Continuation2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import units.PackedValue

object ScrollSpecs {
    private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    /**
     * A fling result that is neither a Velocity nor a PackedValue becomes Velocity.Zero, so a spec
     * whose fling callback returns Unit reports that nothing was consumed.
     */
    private fun velocity(result: Any?): Velocity = when (result) {
        is Velocity -> result
        is PackedValue -> Velocity(Float.fromBits((result.packed ushr 32).toInt()), Float.fromBits(result.packed.toInt()))
        else -> Velocity.Zero
    }

    @JvmStatic
    fun connection(spec: ScrollSpec): NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
            offset(spec.scaleLong(source.hashCode(), pack(available.x, available.y)))

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            offset(spec.scaleLongPair(source.hashCode(), pack(consumed.x, consumed.y), pack(available.x, available.y)))

        override suspend fun onPreFling(available: Velocity): Velocity =
            velocity(suspendCoroutineUninterceptedOrReturn<Any?> { spec.awaitUnit(pack(available.x, available.y), Continuation2.wrap(it)) })

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
            velocity(suspendCoroutineUninterceptedOrReturn<Any?> {
                spec.createEmptyValue(pack(consumed.x, consumed.y), pack(available.x, available.y), Continuation2.wrap(it))
            })
    }
}
