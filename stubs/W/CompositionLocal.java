// Bridge: a composition local under the type name compiled code declares (W.CompositionLocal):
// a bridge.BridgeLocal, read through a bridged composer's consume and converted.
package W;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CompositionLocal extends bridge.BridgeLocal<Object, Object> {
    public CompositionLocal(androidx.compose.runtime.CompositionLocal local, Function1 convert) {
        super(local, convert);
    }
}
