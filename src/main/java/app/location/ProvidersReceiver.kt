/*
 * Reacts to each broadcast it receives by calling the view model's checkPermissions, whatever the
 * intent carries.
 */
package app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The location providers were turned on or off: the view model ([kind] 0) looks again. */
class ProvidersReceiver(private val viewModel: LocationViewModel, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        viewModel.checkPermissions()
    }
}
