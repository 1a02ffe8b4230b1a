/*
 * Helpers for the schedule and screen tests: reading sample files under stubs/storage/v6, pointing
 * FirebaseStorage at a changed copy of that tree through its DIR_PROPERTY system property, and
 * giving the settings holder the Robolectric application as its context. Pair serve with
 * stopServing, because the property stays set for later tests until it is cleared.
 */
package app.schedule

import app.settings.CitySettingsHolder
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import org.robolectric.RuntimeEnvironment

/** The storage stand-in's sample files (stubs/storage/v6), and the test app as the readers' context. */
object SampleData {
    fun bytes(path: String): ByteArray = File("stubs/storage/v6/$path").readBytes()

    /**
     * Serves a copy of the sample data from [dir] instead, with the object v6/[path] replaced by
     * [bytes] updated at [updated] (or missing when [bytes] is null); stopServing() goes back.
     */
    fun serve(dir: File, path: String, bytes: ByteArray?, updated: Long = 0) {
        // The whole tree is copied first so every other object is still served, and overwrite lets
        // serve run again on the same dir.
        File("stubs/storage").copyRecursively(dir, overwrite = true)
        val file = File(dir, "v6/$path")
        if (bytes == null) file.delete() else {
            file.writeBytes(bytes)
            // The sidecar .metadata file next to the object carries its updated time.
            File("$file.metadata").writeText("updated=$updated\nua=1\n")
        }
        System.setProperty(FirebaseStorage.DIR_PROPERTY, dir.path)
    }

    fun stopServing() {
        System.clearProperty(FirebaseStorage.DIR_PROPERTY)
    }

    fun useTestApp() {
        CitySettingsHolder.instance.appContext = lazyOf(RuntimeEnvironment.getApplication())
    }
}
