/*
 * Provides two shared two-argument functions selected by kind. Kind 0 returns a new
 * ItemFactory(1). Any other kind reads an UpdateWidgetContinuation's scroll index and offset and
 * hands them to R7.o_2.T as a two-element array, index first.
 */
package app.core

import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda whose behaviour is selected by [kind].
 */
class LambdaFactory(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity),
    (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // The casts still run, so arguments of other types throw ClassCastException before
                // the factory is built.
                val arg0 = p1 as ItemScope
                val arg1 = (p2 as Number).toInt()
                return ItemFactory(1)
            }
            else -> {
                val arg0 = p1 as f0.a_2
                val arg1 = p2 as UpdateWidgetContinuation

                return R7.o_2.T(
                    arrayOf(
                        arg1.scrollPosition.index.value(),
                        arg1.scrollPosition.offset.value(),
                    )
                )
            }
        }
    }

    companion object {
        @JvmField
        val ITEM_FACTORY = LambdaFactory(
            arity = 2,
            kind = 0,
        )

        @JvmField
        val SIZE_PROVIDER = LambdaFactory(
            arity = 2,
            kind = 1,
        )
    }
}
