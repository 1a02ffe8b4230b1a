/*
 * Overwrites a file with cache bytes on the IO dispatcher; updateCache calls it under the city's
 * lock.
 */
package app.timetable

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun writeCacheFile(output: File, data: ByteArray) = withContext(Dispatchers.IO) {
    output.writeBytes(data)
}
