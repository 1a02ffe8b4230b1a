// Bridge: kotlinx.coroutines' Channel(capacity, onBufferOverflow, onUndeliveredElement) factory
// in its $default form under a minified name (a); the channel is a bridge.ChannelBridge.
package r8;

import bridge.ChannelBridge;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

public final class j_2 {
    private j_2() {}

    public static ChannelBridge<Object> a(int capacity, int overflow, int mask) {
        // The mask is ignored, so the given capacity and overflow are always used, never Channel's
        // defaults.
        return new ChannelBridge<>(ChannelKt.Channel(capacity, BufferOverflow.values()[overflow], null));
    }
}
