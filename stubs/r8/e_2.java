// Bridge: kotlinx.coroutines' SendChannel under a minified name, with trySend as g (its
// ChannelResult boxed); bridge.ChannelBridge implements it.
package r8;

public interface e_2 extends x_2 {
    Object g(Object element);
}
