// Bridge: kotlinx.coroutines' Channel(capacity) factory in its $default form under a minified name
// (a(capacity, onBufferOverflow, mask); -1 is CONFLATED), handing out a bridge.ChannelBridge.
package r8;

import bridge.ChannelBridge;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

public final class j_2 {
    private j_2() {}

    public static ChannelBridge<Object> a(int capacity, int onBufferOverflow, int mask) {
        BufferOverflow overflow = (mask & 2) != 0 ? BufferOverflow.SUSPEND : BufferOverflow.values()[onBufferOverflow];
        return new ChannelBridge<>(ChannelKt.Channel(capacity, overflow, null));
    }
}
