/*
 * Ignores the Context it is given and returns the shared value v_2.b_3 on every call.
 */
package app.context

import android.content.Context
import R7.v_2

internal class ContextLambda : Function1<Context, Any?> {
    override fun invoke(context: Context): Any? {
        return v_2.b_3
    }

    companion object {
        val instance = ContextLambda()
    }
}
