/*
 * Coroutine body that closes the widget configuration screen: it broadcasts an update for the
 * configured widget, then finishes the activity. It sets no activity result itself, so the host
 * receives whatever result was set earlier, or cancelled if none was. create copies the activity
 * and widget id into a fresh instance for each run, and invoke runs it at once with Unit.
 */
package app.widget3;

import continuation.Continuation2;
import core.Unit;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import results.ResultKt;

import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetConfigurationActivity;
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetProvider;

public final class FinishConfigurationAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int appWidgetId;
    public final StopTimetableBoardWidgetConfigurationActivity activity;

    public FinishConfigurationAction(StopTimetableBoardWidgetConfigurationActivity stopTimetableBoardWidgetConfigurationActivity, int i, Continuation2 continuation) {
        super(2, continuation);
        this.activity = stopTimetableBoardWidgetConfigurationActivity;
        this.appWidgetId = i;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new FinishConfigurationAction(this.activity, this.appWidgetId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FinishConfigurationAction finishConfigurationAction = (FinishConfigurationAction) create((Unit) obj, (Continuation2) obj2);
        Object unit = Unit.INSTANCE;
        finishConfigurationAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        StopTimetableBoardWidgetHelper stopTimetableBoardWidgetHelper = StopTimetableBoardWidgetProvider.helper;
        StopTimetableBoardWidgetHelper.sendUpdateBroadcast(this.activity, new int[]{this.appWidgetId});
        // Finishing comes after the broadcast, which uses the activity as its Context.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
