package app.schedule

import app.settings.CitySettingsHolder
import java.io.File
import org.robolectric.RuntimeEnvironment

/** The storage stand-in's sample files (stubs/storage/v6), and the test app as the readers' context. */
object SampleData {
    fun bytes(path: String): ByteArray = File("stubs/storage/v6/$path").readBytes()

    fun useTestApp() {
        CitySettingsHolder.instance.appContext = lazyOf(RuntimeEnvironment.getApplication())
    }
}
