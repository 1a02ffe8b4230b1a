/*
 * Returns the activity's view model store in mode 0, or its default view model creation extras in
 * any other mode.
 */
package app.widget2

import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexConfigurationActivity

internal class ActivityViewModelFn(
    private val activity: RouteLorleVexConfigurationActivity,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
