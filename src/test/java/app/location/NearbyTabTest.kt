/*
 * Drives the nearby-stops composable under Robolectric through three states: permission granted
 * with GPS on, permission missing, and GPS off and then turned on. Each test first calls showTab,
 * which sets the permission grant and the GPS provider state in the shadowed location manager
 * before setContent, so both are in place when the content is first composed. The test then pushes
 * location fixes, provider changes and clicks, and the open callback records which stop key was
 * opened.
 */
package app.location

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.timetable.model.SortKey
import app.ui.AppScreenRule
import app.ui.PermissionRowContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Nearby tab (app/location) with Brest downloaded; the device's location is Robolectric's location manager's. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class NearbyTabTest {
    @get:Rule val screen = AppScreenRule()
    /**
     * Receives every stop key the composable reports as opened, in click order; the first test
     * expects exactly one.
     */
    private val opened = ArrayList<SortKey>()
    /**
     * A getter rather than a stored value, so each use looks up the shadow through screen.app at
     * call time instead of when the class is constructed.
     */
    private val locations get() = shadowOf(screen.app.getSystemService(LocationManager::class.java))

    /**
     * Permissions and provider state are set before setContent, so they are in place when the
     * content is first composed.
     */
    private fun showTab(granted: Boolean, gps: Boolean) {
        if (granted) shadowOf(screen.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        screen.setContent { RequestLocationPermissions(PaddingValues(), PermissionRowContent(), { opened.add(it) }, {}) }
    }

    @Test
    fun withThePermissionItListsTheStopsBesideTheLocationAndOpensOne() {
        showTab(granted = true, gps = true)
        screen.waitFor("Finding your location")
        // The device, by Вокзал, reports where it is until the stops are shown.
        screen.settle {
            // A fresh fix is sent on every settle poll, so one still arrives if listening starts
            // after the first was sent; each fix is stamped with the current elapsed-realtime
            // clock.
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 52.0976
                longitude = 23.6691
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            screen.compose.onAllNodesWithText("Вокзал").fetchSemanticsNodes().isNotEmpty()
        }
        // Both platforms of Вокзал, 45 m apart, with their routes; no other stop is within 350 m.
        screen.compose.onAllNodesWithText("Вокзал").assertCountEquals(2)
        screen.compose.onNodeWithText("towards Гершоны", substring = true).performClick()
        screen.settle { opened.isNotEmpty() }
        // Clicking the row towards Гершоны opens the platform with key 2, and only once.
        assertEquals(listOf(SortKey(2)), opened)
    }

    @Test
    fun withoutThePermissionItAsksForIt() {
        showTab(granted = false, gps = true)
        screen.waitFor("Allow the app to use your location")
        screen.compose.onNodeWithText("Allow").performClick()
        // The Allow click goes out as a permission request for a result, which Robolectric records
        // as a started activity carrying the platform's REQUEST_PERMISSIONS action.
        val request = shadowOf(screen.compose.activity).nextStartedActivityForResult.intent
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.action)
    }

    @Test
    fun withTheGpsOffItSaysSoAndLooksAgainOnceItIsOn() {
        showTab(granted = true, gps = false)
        screen.waitFor("Location is off.")
        // The provider is enabled before PROVIDERS_CHANGED_ACTION is broadcast, so anything read
        // after the broadcast already finds GPS on.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        screen.app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        screen.waitFor("Finding your location")
    }
}
