/*
 * Writes bytes to a file on the IO dispatcher, overwriting any existing content.
 */
package app.timetable

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun writeFile(output: File, data: ByteArray) = withContext(Dispatchers.IO) {
    output.writeBytes(data)
}
