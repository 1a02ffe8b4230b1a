package app.widget3

import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetConfigurationActivity

/**
 * One accessor type serves two lookups, chosen by kind when built.
 */
class ViewModelAccessor(
    private val activity: StopTimetableBoardWidgetConfigurationActivity,
    private val kind: Int,
) : () -> Any {
    // Kind 0 supplies the view model store, any other kind the default creation extras.
    override fun invoke(): Any = when (kind) {
        // Kind 0 is the only value that yields the store; every other kind falls through to the
        // creation extras.
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
