/*
 * Collects the owner's source changes with a block that shares three fresh Refs, along with the
 * owner and the value 3.
 */
package app.indicator

class StateCollector(private val owner: CollectorNode) {
    suspend fun collect() {
        val count = Ref<Int>()
        val offset = Ref<Int>()
        val progress = Ref<Int>()

        owner.source.changes().collect(StateCollectorBlock(count, offset, progress, owner, 3))
    }
}
