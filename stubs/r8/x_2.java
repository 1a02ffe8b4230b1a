// Bridge: kotlinx.coroutines' SendChannel under a second minified name, with trySend as g;
// r8.e_2 (and so bridge.ChannelBridge) is one.
package r8;

public interface x_2 {
    Object g(Object element);
}
