/*
 * Reads and caches the downloaded city list. getFile creates the file on first use, loadCities
 * parses it once and keeps the set in memory, lookupCity searches that set, and cacheCities writes
 * new bytes and clears the set so the next load parses them; one mutex guards file creation, the
 * other parsing and replacing.
 */
package app.schedule

import android.content.Context
import app.settings.CitySettingsHolder
import app.timetable.model.LocalizedName
import java.io.DataInputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The list of cities that have timetables, kept as downloaded in files/v1/cities: a flag byte with
 * bit 1 set, the 8-byte version, a count byte, then per city its id and its name (UTF). Each city
 * is a LocalizedName(id, name).
 */
class CitiesRepository {
    val context: Context = CitySettingsHolder.instance.appContext.value
    /**
     * Set once by getFile; the check outside fileLock and the recheck inside keep the file from
     * being created twice.
     */
    var file: File? = null
    private val lock = Mutex()
    private val fileLock = Mutex()

    @Volatile
    private var cities: Set<LocalizedName>? = null

    /** Makes the folder and an empty file when they are missing, as before the first download. */
    suspend fun getFile(): File = file ?: fileLock.withLock {
        file ?: withContext(Dispatchers.IO) {
            File(File(context.filesDir, "v1").apply { mkdir() }, "cities").apply { createNewFile() }
                .also { file = it }
        }
    }

    /** The cities in file order; none while the list has not been downloaded (an empty file). */
    suspend fun loadCities(): Set<LocalizedName> = cities ?: lock.withLock {
        cities ?: withContext(Dispatchers.IO) {
            val bytes = getFile().readBytes()
            if (bytes.isEmpty()) {
                return@withContext emptySet()
            }
            DataInputStream(bytes.inputStream()).use { input ->
                check((input.readUnsignedByte() and 1) == 1)
                input.skipBytes(Long.SIZE_BYTES)
                LinkedHashSet<LocalizedName>().also { set ->
                    repeat(input.readUnsignedByte()) {
                        set.add(LocalizedName(input.readUTF(), input.readUTF()))
                    }
                }
            }
        }.also { cities = it }
    }

    /** The city with this id, or null when the list has no such city. */
    suspend fun lookupCity(id: String): LocalizedName? = loadCities().firstOrNull { it.primary == id }

    /** Stores a downloaded city list in place of the old one. */
    suspend fun cacheCities(data: ByteArray) {
        lock.withLock {
            // Clearing under the lock loadCities takes means a load starting during the write
            // waits and then parses the new bytes.
            cities = null
            withContext(Dispatchers.IO) {
                getFile().writeBytes(data)
            }
        }
    }
}
