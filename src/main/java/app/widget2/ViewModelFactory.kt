/*
 * Builds the configuration view model from an id and the request held in a shared reference.
 * Direction 0 gives a RouteStopViewModel from a PinRequest. Any other direction gives a
 * TimetableViewModel from a StopRequest.
 */
package app.widget2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.timetable.model.PinRequest
import app.timetable.model.StopRequest
import app.widget3.TimetableViewModel
import kotlin.jvm.internal.Ref

internal class ViewModelFactory(
    private val id: Int,
    private val bodyMap: Ref.ObjectRef<*>,
    private val direction: Int,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted, and the built model is cast to T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (direction) {
            // bodyMap.element is read each time create runs, not when the factory is built.
            0 ->
                RouteStopViewModel(id, (bodyMap.element as PinRequest))

            else ->
                TimetableViewModel(id, (bodyMap.element as StopRequest))
        } as T
    }

    /**
     * The creation extras are ignored.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}
