/*
 * Keeps the resume state for a suspended call to InputCollector.emit. invokeSuspend stores the
 * resumed value in result, sets the top bit of label and then calls emit again with a null value
 * and this continuation.
 */
package app.coroutines;

import app.ui.input.InputCollector;

public final class SuspendEmitContinuation extends W7.c_2 {

    public final InputCollector collector;

    public Object result;

    public int label;

    public SuspendEmitContinuation(InputCollector collector, U7.d_2 continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = 0x80000000;
        this.result = obj;
        // flag the continuation as resumed before re-entering emit
        label |= i;
        return collector.emit((Object) null, this);
    }
}
