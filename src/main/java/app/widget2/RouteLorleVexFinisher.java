/*
 * A suspend block that refreshes one route-stop widget and then closes its configuration activity.
 * invoke builds a fresh copy through create and runs invokeSuspend at once. invokeSuspend calls
 * RouteLorleVexUpdater.requestUpdate for the stored widget id and only then calls finish.
 */
package app.widget2;

import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexConfigurationActivity;
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RouteLorleVexFinisher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RouteLorleVexConfigurationActivity activity;
    public final int appWidgetId;

    public RouteLorleVexFinisher(RouteLorleVexConfigurationActivity activity, int appWidgetId, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the activity and widget id into a new instance tied to the given continuation;
        // the incoming value is not kept.
        return new RouteLorleVexFinisher(this.activity, this.appWidgetId, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is cast to Unit, so passing any other type fails here.
        return ((RouteLorleVexFinisher) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o6.d_2.W(result);
        RouteLorleVexUpdater routeLorleVexUpdater = RouteLorleVexProvider.updater;
        // requestUpdate takes an array, so the single stored id is wrapped in an array of length
        // one.
        int[] widgetIds = {this.appWidgetId};
        RouteLorleVexUpdater.requestUpdate(this.activity, widgetIds);
        // finish is called after the update request, so the activity is still live when
        // requestUpdate receives it.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
