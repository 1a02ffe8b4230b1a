package app.ui.draw

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.timetable.model.TransportType
import app.ui.theme.TransportStyles
import bridge.Values

/**
 * A composed modifier's factory (modifier, composer, changed flags) that puts a route label on its
 * transport type's container colour and shape (app.ui.theme.TransportStyles); [flags] are the
 * caller's changed flags.
 */
class TransportModifierFactory(private val transportType: TransportType, private val flags: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (modifier as Modifier).background(
            Values.color(TransportStyles.containerColor(transportType, composer as Composer)),
            TransportStyles.shape(transportType),
        )
}
