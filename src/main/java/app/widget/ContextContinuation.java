/*
 * Holds state for WidgetViewFactory.update across re-entry, including a Context. invokeSuspend
 * saves its argument in contextResult, sets the sign bit of contextLabel and calls update with
 * null and itself.
 */
package app.widget;

import android.content.Context;

public final class ContextContinuation extends W7.c_2 {
    public Context contextValue;
    public Object contextResult;
    public int contextLabel;
    public final WidgetViewFactory owner;

    public ContextContinuation(WidgetViewFactory widgetViewFactory, W7.c_2 continuation) {
        this.owner = widgetViewFactory;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.contextResult = obj;
        this.contextLabel |= Integer.MIN_VALUE;
        return this.owner.update(null, this);
    }
}
