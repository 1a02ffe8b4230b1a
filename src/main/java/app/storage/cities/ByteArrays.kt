/*
 * copyTo moves the bytes in chunks of bufferSize, and use closes out even when the copy throws.
 */
package app.storage.cities

import java.io.OutputStream

/** Writes the bytes to out through a buffer of bufferSize bytes, then closes out. */
internal fun ByteArray.writeAll(out: OutputStream, bufferSize: Int) {
    out.use { inputStream().copyTo(it, bufferSize) }
}
