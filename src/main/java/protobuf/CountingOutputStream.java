/*
 * Discards every byte and only adds their number to count. encodeNested resets and reads count to
 * learn a message's size before writing it.
 */
package protobuf;

import java.io.OutputStream;

/**
 * An output stream that only counts the bytes written to it.
 */
public final class CountingOutputStream extends OutputStream
{
    public long count;

    @Override
    public final void write(int oneByte)
    {
        count += 1;
    }

    @Override
    public final void write(byte[] buffer)
    {
        count += buffer.length;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length)
    {
        // Keeps the OutputStream range contract. The sum test catches int overflow, for example
        // offset 1 with length Integer.MAX_VALUE.
        if (offset < 0 || offset > buffer.length || length < 0 || offset + length > buffer.length
                || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        } else {
            count += length;
        }
    }
}
