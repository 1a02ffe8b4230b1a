package app.factory

import android.os.Handler
import android.os.Looper

/**
 * Supplies one new WidgetItem per call, typed as () -> Any? for generic factories.
 */
internal object HandlerSupplier : () -> Any? {
    override fun invoke(): WidgetItem {
        return WidgetItem().also {
            // A handler on the main looper is created along with each item.
            Handler(Looper.getMainLooper())
        }
    }
}
