package app.video

import android.net.Uri

/**
 * Representation of an individual video source.
 */
data class VideoSource(
    /** Source URL. */
    val url: Uri,
    /** Mime type. */
    val mimeType: String,
    /** Video resolution. */
    val resolution: Resolution?,
    /** Bitrate. */
    val bitrate: Long?,
) {
    /**
     * The text starts with DivVideoSource rather than the class name, so anything matching this
     * output must use that prefix.
     */
    override fun toString(): String =
        "DivVideoSource(url=" + url + ", mimeType=" + mimeType + ", resolution=" + resolution + ", bitrate=" + bitrate + ")"
}
