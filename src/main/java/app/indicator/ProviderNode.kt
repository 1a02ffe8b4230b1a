/*
 * Filter node that keeps the pin handle read on attach. While active, it detaches the held handle
 * and attaches the freshly read one. Detaching the node releases the handle.
 */
package app.indicator

class ProviderNode : FilterNode() {
    var owner: PinHandle? = null
    var active: Boolean = false

    override fun onAttach() {
        var found: PinHandle? = null
        observe { found = readHandle() }
        val node = found
        if (active) {
            owner?.detach()
            if (node != null) node.attach()
            owner = node
        }
    }

    override fun onDetach() {
        owner?.detach()
        owner = null
    }

    override fun shouldCheck(): Boolean {
        return false
    }
}
