/*
 * Ties the route search state to the view model's lifetime: the state's startup loading runs in
 * viewModelScope and is cancelled when the view model is cleared.
 */
package app.compose.content

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

/** The route search form's view model (the Routes tab): its [state]. */
class RouteSearchViewModel(application: Application) : AndroidViewModel(application) {
    val state = RouteSearchState(application, viewModelScope)

    companion object {
        /** The stop of the active city named [text], or null (say, for a name typed only in part). */
        @JvmStatic
        fun resolveStopName(state: RouteSearchState, text: String): String? = state.stopNamed(text)
    }
}
