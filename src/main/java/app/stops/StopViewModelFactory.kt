/*
 * Creates a StopsViewModel with its no-argument constructor, whatever class is requested.
 */
package app.stops

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class StopViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because of erasure this cast never fails here. A wrong modelClass fails where the caller
        // uses the result.
        @Suppress("UNCHECKED_CAST")
        return StopsViewModel() as T
    }

    /**
     * The extras are ignored.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}
