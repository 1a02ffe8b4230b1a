/*
 * Supplies the shared ResultHolder that every Measurer uses as its font result cache.
 */
package font;

import codec.ByteCodec;

import app.dispatch3.ResultHolder;

public abstract class FontCacheHolder {
    public static final ResultHolder EMPTY_HOLDER = new ResultHolder(9);

    static {
        ByteCodec lock = new ByteCodec();
    }
}
