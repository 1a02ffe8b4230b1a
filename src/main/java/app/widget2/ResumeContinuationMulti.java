/*
 * Continuation frame for RouteLorleVexUpdater.buildViewList. On resumption it records the result,
 * sets the resumption flag, and calls buildViewList again with null and false arguments and itself
 * as the continuation. Of its fields, this class uses only result, resultState and owner. The
 * fields from context to isButtonText are not read or written here.
 */
package app.widget2;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import coroutines.ContinuationFrame;

public final class ResumeContinuationMulti extends ContinuationFrame {
    public Object context;
    public Object extras;
    public Object manager;
    public List hubItems;
    public Serializable stopCode;
    public Object label;
    public Object item;
    public Object manager2;
    public Object entry;
    public Serializable title;
    public Serializable subtitle;
    public Iterator iterator;
    public boolean isButtonText;
    public Object result;
    public int resultState;
    public final RouteLorleVexUpdater owner;

    public ResumeContinuationMulti(RouteLorleVexUpdater updater, ContinuationFrame continuation) {
        super(continuation);
        owner = updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        resultState |= -2147483648;
        // Any value buildViewList returns, including a suspension marker, is passed straight back
        // to the caller.
        Object obj = this.owner.buildViewList(null, null, null, false, this);
        return obj;
    }
}
