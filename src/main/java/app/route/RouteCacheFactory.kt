/*
 * Factory that answers every ViewModel request with a new TransportViewModel(30), cast unchecked
 * to the requested type.
 */
package app.route

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RouteCacheFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TransportViewModel(30) as T
}
