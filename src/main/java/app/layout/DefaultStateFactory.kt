/*
 * Every call produces a new LayoutState; the shared instance declares arity zero.
 */
package app.layout

import kotlin.jvm.internal.Lambda

class DefaultStateFactory(arity: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? {
        return LayoutState()
    }

    companion object {
        @JvmField
        val instance = DefaultStateFactory(0)
    }
}
