/*
 * Caches one named schedule file, its raw bytes and a map of dates whose planned weekday differs
 * from the calendar one. getFile and getBytes fill their fields lazily under a lock, and
 * readWeekdays parses the bytes. clear and runLocked drop both cached values under mutex, so later
 * reads go back to disk. getFile has its own fileMutex because getBytes, clear and runLocked call
 * it while holding mutex.
 */
package app.schedule

import app.settings.CitySettingsHolder
import app.time.OrdinalDate
import app.time.DayOfWeek as Weekday
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

internal class ScheduleCache(private val cacheName: String) {
    private var file: File? = null

    @Volatile
    private var bytes: ByteArray? = null

    @Volatile
    private var weekdays: Map<OrdinalDate, Weekday>? = null

    private val context = CitySettingsHolder.instance.appContext.value as Context

    private val mutex = Mutex()
    private val fileMutex = Mutex()

    suspend fun clear() {
        mutex.withLock {
            this.bytes = null
            this.weekdays = null
            withContext(Dispatchers.IO) {
                try {
                    val file = getFile()
                    FileOutputStream(file).use { it.write(ByteArray(0)) }
                    file.delete()
                    // Resetting file makes the next getFile recreate the directories and an empty
                    // file.
                    this@ScheduleCache.file = null
                } catch (e: IOException) {
                }
            }
        }
    }

    suspend fun readWeekdays(): Map<OrdinalDate, Weekday> {
        weekdays?.let { return it }
        val data = getBytes().inputStream()
        val dataInput = DataInputStream(data)
        val weekdays: LinkedHashMap<OrdinalDate, Weekday>
        dataInput.use { input ->
            // Header: flag byte, 8 skipped bytes, then the entry count
            val major = input.readUnsignedByte()
            // The first byte must have bit value 2 set, otherwise check throws
            // IllegalStateException.
            check((major and 2) == 2)
            input.skipBytes(8)
            val count = input.readByte().toInt()
            weekdays = LinkedHashMap(count)
            // Each entry is an 8-byte epoch-millis long followed by a one-byte weekday id.
            repeat(count) {
                val timeInMillis = input.readLong()
                val id = input.readUnsignedByte()
                val calendar = Calendar.getInstance().apply {
                    this.timeInMillis = timeInMillis
                }
                val date = OrdinalDate.fromCalendar(calendar)
                val planned = when (id) {
                    1 -> Weekday.Monday
                    2 -> Weekday.Tuesday
                    3 -> Weekday.Wednesday
                    4 -> Weekday.Thursday
                    5 -> Weekday.Friday
                    6 -> Weekday.Saturday
                    7 -> Weekday.Sunday
                    else -> null
                }
                // Only overrides are kept: a Saturday date with id 1 maps to Monday, while id 6 or
                // an unknown id adds nothing.
                if (planned != null && date.dayOfWeek != planned) {
                    weekdays[date] = planned
                }
            }
        }
        this.weekdays = weekdays
        return weekdays
    }

    /**
     * The second null check inside fileMutex stops a waiting caller from repeating the directory
     * setup.
     */
    suspend fun getFile(): File = file ?: fileMutex.withLock {
        file ?: withContext(Dispatchers.IO) {
            val path = File(File(context.filesDir, "v1").apply { mkdir() }, cacheName).apply { mkdir() }
            File(path, "shifts").apply { createNewFile() }.also { file = it }
        }
    }

    suspend fun getBytes(): ByteArray = bytes ?: mutex.withLock {
        bytes ?: withContext(Dispatchers.IO) {
            val file = getFile()
            file.readBytes().also { bytes = it }
        }
    }

    /**
     * block must not call getBytes or clear, since they take this same non-reentrant mutex.
     */
    suspend fun runLocked(block: suspend (File) -> Unit) {
        mutex.withLock {
            bytes = null
            weekdays = null
            block(getFile())
        }
    }
}
