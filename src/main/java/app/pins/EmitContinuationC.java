/*
 * Resumes a paused emit call. invokeSuspend saves the resumption value in result, then calls emit
 * again on the held SettingsFlowMapper with this object as the continuation.
 */
package app.pins;

import app.settings.flow.SettingsFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of a suspended SettingsFlowMapper.emit call.
public final class EmitContinuationC extends ContinuationImpl {
    public Object result;
    public int state;
    public final SettingsFlowMapper flow;
    public EmitContinuationC(SettingsFlowMapper flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the lower bits of state carry over into the re-entered
        // emit.
        state |= 0x80000000;
        return flow.emit(null, this);
    }
}
