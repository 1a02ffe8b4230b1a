/*
 * A suspend block that reports a successful widget configuration back to the host and refreshes
 * that widget. It sets the activity result to RESULT_OK (-1) with the widget id under the
 * "appWidgetId" extra. It then calls RouteLorleVexUpdater.requestUpdate for that id. Unlike
 * RouteLorleVexFinisher, it does not call finish, so the caller must close the activity.
 */
package app.widget2;

import android.content.Intent;

import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexConfigurationActivity;
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RouteStopConfigResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RouteLorleVexConfigurationActivity activity;
    public final int appWidgetId;

    public RouteStopConfigResult(RouteLorleVexConfigurationActivity activity, int appWidgetId, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance holds the same activity and widget id and is tied to the given
        // continuation.
        return new RouteStopConfigResult(this.activity, this.appWidgetId, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((RouteStopConfigResult) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o6.d_2.W(result);
        RouteLorleVexConfigurationActivity routeLorleVexConfigurationActivity = this.activity;
        // The result is set before the update request, so it is already in place whenever the
        // activity later closes.
        routeLorleVexConfigurationActivity.setResult(-1, new Intent().putExtra("appWidgetId", this.appWidgetId));
        RouteLorleVexUpdater routeLorleVexUpdater = RouteLorleVexProvider.updater;
        // Only the configured widget's id is passed, so no other widget is asked to refresh.
        RouteLorleVexUpdater.requestUpdate(routeLorleVexConfigurationActivity, new int[]{this.appWidgetId});
        return Unit.INSTANCE;
    }
}
