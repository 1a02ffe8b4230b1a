/*
 * Declares the suspending storage calls the timetable loader uses: the raw bytes of the city list,
 * a city's shifts or timetable, a download into a file, and version metadata. Several members have
 * bodies that only forward to another member under a second name, so an implementation need only
 * supply the targets. ShiftsInfo and TimetableInfo carry the metadata.
 */
package app.storage.cities

import java.io.File

/**
 * The timetable files on Firebase Storage: the city list (`v6/cities`) and, per city, its day
 * shifts (`v6/{id}/shifts`) and its timetable (`v6/{id}/timetable`). Each member makes one request;
 * only [retryWithBackoff] recovers from an authentication error, so a block given to it must not
 * call it again.
 */
interface TimetableService {
    /**
     * block runs with a service as its receiver, and its result is returned to the caller.
     */
    suspend fun <T> retryWithBackoff(block: suspend TimetableService.() -> T): T

    /** The city list file. */
    suspend fun fullCityCache(): ByteArray

    /** The size of the city list file, which changes whenever the list does. */
    suspend fun getTotalSize(): Long

    /** A city's day-shifts file. */
    suspend fun loadCity(cityId: String): ByteArray

    /** Downloads a city's timetable into file. */
    suspend fun loadCity(cityId: String, file: File)

    suspend fun downloadTimetable(cityId: String, file: File) = loadCity(cityId, file)

    /** A city's timetable, in memory. */
    suspend fun fetchCityData(cityId: String): ByteArray

    suspend fun loadShiftsInfo(cityId: String): ShiftsInfo

    suspend fun loadDayShiftsInfo(cityId: String): ShiftsInfo = loadShiftsInfo(cityId)

    suspend fun cityTimetableInfo(cityId: String): TimetableInfo

    suspend fun fetchCityMinimalSchedule(cityId: String): TimetableInfo = cityTimetableInfo(cityId)
}

/** Version (update time) of a city's day shifts, and whether the file is marked as updated. */
class ShiftsInfo(val version: Long, val isUpdateAvailable: Boolean)

/** Version (update time) of a city's timetable, and whether the file is marked as fresh. */
class TimetableInfo(val dataVersionMillis: Long, val freshData: Boolean) {
    /**
     * version mirrors dataVersionMillis, so both info types can be read through version.
     */
    val version: Long get() = dataVersionMillis
}
