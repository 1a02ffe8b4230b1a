// Bridge: kotlinx.coroutines' Deferred under a minified name (async's result as compiled code
// keeps it); C_2.g hands one out (bridge.DeferredBridge).
package p8;

public interface G_2 extends kotlinx.coroutines.Deferred<Object> {
}
