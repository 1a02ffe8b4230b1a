/*
 * Continuation frame for SettingsFlowMapper.emit. On resume it keeps the resumed value in result,
 * flags label, and calls emit again with a null value and this frame, returning whatever emit
 * returns.
 */
package app.pins;

import app.settings.flow.SettingsFlowMapper;

public final class FlowCollectStateS extends W7.c_2 {

    public Object result;
    public int label;
    public final SettingsFlowMapper collector;
    
    public FlowCollectStateS(SettingsFlowMapper collector, U7.d_2 continuation1) {
        super(continuation1);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as resuming a suspended emit.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
