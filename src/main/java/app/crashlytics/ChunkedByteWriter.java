/*
 * Copies chunks from a k_2 stream into a shared byte array, advancing a shared write offset after
 * each read.
 */
package app.crashlytics;

import java.io.IOException;

import C5.k_2;
import C5.l_2;

import G5.c_2;

import S5.e_2;

public final class ChunkedByteWriter implements l_2 {
    public static final e_2 defaultChunkSize = new e_2(7);
    public final Object source;
    /**
     * Holds either defaultChunkSize or an int[] whose element 0 is the write position.
     */
    public Object offsets;

    public ChunkedByteWriter(c_2 source) {
        this.source = source;
        this.offsets = defaultChunkSize;
    }

    // Reads the next chunk into the byte array at the current offset and advances it.
    @Override
    public void a(k_2 stream, int i) throws IOException {
        // The casts need the byte[]/int[] constructor, since source and offsets are read as arrays
        // here.
        int[] offsets = (int[]) this.offsets;
        try {
            stream.read((byte[]) source, offsets[0], i);
            // Example: offset 10 and i of 5 fill indices 10 to 14 and leave the offset at 15. The
            // offset is not advanced if read throws.
            offsets[0] += i;
        } finally {
            // The stream is closed whether or not the read succeeds.
            stream.close();
        }
    }

    public ChunkedByteWriter(byte[] source, int[] offsets) {
        this.source = source;
        this.offsets = offsets;
    }
}
