/*
 * Reads the source's whole file, stores the bytes back on the source and returns them.
 */
package app.schedule

import kotlinx.coroutines.CoroutineScope

internal class LoadBackupBytesAction(private val source: TransitCache) : suspend (CoroutineScope) -> ByteArray {
    override suspend operator fun invoke(scope: CoroutineScope): ByteArray = source.getFile().readBytes().also {
        source.bytes = it
    }
}
