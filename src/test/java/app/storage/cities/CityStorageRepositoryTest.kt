/*
 * Exercises CityStorageRepository against the sample files under stubs/storage/v6, read through
 * FirebaseStorage after an anonymous sign-in. The tests read the city list's binary layout,
 * download a city's timetable into a file and its shifts into bytes, and read version metadata.
 * They also check the handling of a missing object and of an unauthenticated call. The
 * repository's constructor takes the suspend function it calls to sign in again, and reAuths
 * counts those calls.
 */
package app.storage.cities

import app.widgets.ReAuthHolder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import java.io.DataInputStream
import java.io.File
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The timetable files from the Storage stand-in's sample data (stubs/storage/v6). */
@RunWith(RobolectricTestRunner::class)
class CityStorageRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val auth = FirebaseAuth.getInstance()
    private var reAuths = 0
    /**
     * Every re-authentication increments reAuths before signing in anonymously, so a test can
     * assert how often the repository asked.
     */
    private val repository = CityStorageRepository { reAuths++; auth.signInAnonymously() }

    /**
     * The sample file the repository should deliver for path, used for expected bytes or size.
     */
    private fun sample(path: String) = File("stubs/storage/v6/$path")

    @Test
    fun listsTheCities() = runTest {
        auth.signInAnonymously()
        val list = DataInputStream(repository.fullCityCache().inputStream())
        // The list opens with a byte and a long that this test skips. A count byte follows, then
        // two UTF strings per city, the first being the id.
        list.readByte()
        list.readLong()
        val ids = List(list.readByte().toInt()) { list.readUTF().also { list.readUTF() } }
        assertEquals(listOf("brest", "baranavicy"), ids)
        // getTotalSize equals the sample list file's length in bytes.
        assertEquals(sample("cities").length(), repository.getTotalSize())
    }

    @Test
    fun fetchesACityTimetableAndDayShifts() = runTest {
        auth.signInAnonymously()
        val file = folder.newFile()
        repository.loadCity("brest", file)
        assertArrayEquals(sample("brest/timetable").readBytes(), file.readBytes())
        // loadCity without a target file returns the shifts bytes, not the timetable.
        assertArrayEquals(sample("brest/shifts").readBytes(), repository.loadCity("brest"))
        val timetable = repository.cityTimetableInfo("brest")
        assertEquals(1735689600000L, timetable.dataVersionMillis)
        assertTrue(timetable.freshData)
        val shifts = repository.loadShiftsInfo("brest")
        assertEquals(1735776000000L, shifts.version)
        assertTrue(shifts.isUpdateAvailable)
    }

    @Test
    fun onlyAnExplicitZeroClearsTheUpdateFlag() = runTest {
        auth.signInAnonymously()
        val city = folder.newFolder("v6", "minsk")
        File(city, "shifts").writeBytes(ByteArray(1))
        // Metadata is written as key=value lines: updated supplies the version, and ua=0 is the
        // explicit zero.
        File(city, "shifts.metadata").writeText("updated=5\nua=0\n")
        File(city, "timetable").writeBytes(ByteArray(1))
        // Pointing FirebaseStorage.DIR_PROPERTY at the temporary folder makes the repository read
        // minsk from there. The finally block clears the property so later tests read the samples
        // again.
        System.setProperty(FirebaseStorage.DIR_PROPERTY, folder.root.path)
        try {
            val shifts = repository.loadShiftsInfo("minsk")
            assertEquals(5L, shifts.version)
            assertFalse(shifts.isUpdateAvailable)
            // No metadata file is written for the timetable, and freshData still comes out true.
            assertTrue(repository.cityTimetableInfo("minsk").freshData)
        } finally {
            System.clearProperty(FirebaseStorage.DIR_PROPERTY)
        }
    }

    @Test
    fun aMissingCityFailsAtOnceAndLeavesTheFileUntouched() = runTest {
        auth.signInAnonymously()
        val file = File(folder.root, "timetable")
        // retryWithBackoff runs the block with the repository as receiver. The not-found failure
        // comes out as a StorageException.
        val failure = runCatching { repository.retryWithBackoff { loadCity("minsk", file) } }
            .exceptionOrNull() as StorageException
        assertEquals(StorageException.ERROR_OBJECT_NOT_FOUND, failure.errorCode)
        // The target file is never created, and this failure never calls the re-authentication
        // function.
        assertFalse(file.exists())
        assertEquals(0, reAuths)
    }

    @Test
    fun signsInAgainAndRetriesWhenNotAuthenticated() = runTest {
        auth.f = null
        @Suppress("UNCHECKED_CAST")
        val repository = CityStorageRepository(ReAuthHolder().reAuthenticateFunction as suspend () -> Unit)
        val shifts = repository.retryWithBackoff { loadShiftsInfo("baranavicy") }
        // currentUser is set after the retry, so the repository signed in again through that
        // function before reading baranavicy's shifts.
        assertNotNull(auth.currentUser)
        assertEquals(1735776000000L, shifts.version)
    }
}
