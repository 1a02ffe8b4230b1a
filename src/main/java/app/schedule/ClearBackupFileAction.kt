/*
 * Truncates and then deletes the source's file, returning the delete result, or Unit when an
 * IOException is caught.
 */
package app.schedule

import kotlinx.coroutines.CoroutineScope
import java.io.FileOutputStream
import java.io.IOException

internal class ClearBackupFileAction(private val source: TransitCache) : suspend (CoroutineScope) -> Any {
    override suspend operator fun invoke(scope: CoroutineScope): Any {
        try {
            val file = source.getFile()
            // The zero-length write leaves the file empty even if the delete fails.
            FileOutputStream(file).use { it.write(ByteArray(0)) }
            return file.delete()
        } catch (e: IOException) {
        }
        return Unit
    }
}
