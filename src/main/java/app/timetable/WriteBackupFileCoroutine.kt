/*
 * Writes backup bytes to a file on the IO dispatcher, replacing existing content.
 */
package app.timetable

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun writeBackupFile(output: File, data: ByteArray) = withContext(Dispatchers.IO) {
    output.writeBytes(data)
}
