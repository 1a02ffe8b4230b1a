// Bridge: Kotlin's ContinuationImpl (the base of a compiled suspend function's frame) under a
// minified name; its completion is a U7.d_2 (bridge.Continuations), and the frame is one itself.
package W7;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements U7.d_2 {
    protected c_2(U7.d_2 completion) {
        super(completion);
    }
}
