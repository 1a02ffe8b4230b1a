/*
 * Coroutine body that completes a widget configuration successfully. It sets the activity's result
 * to OK with the widget id attached, then asks the board widget helper to broadcast an update for
 * that one widget. It leaves the activity open; FinishConfigurationAction is the variant that
 * broadcasts and then finishes. For each run, create copies the activity and id into a new
 * instance, and invoke builds one and runs invokeSuspend straight away with Unit.
 */
package app.widget3;

import android.content.Intent;

import continuation.Continuation2;
import core.Unit;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import results.ResultKt;

import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetConfigurationActivity;
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetProvider;

public final class ConfigureActivityResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int appWidgetId;
    public final StopTimetableBoardWidgetConfigurationActivity activity;

    public ConfigureActivityResult(StopTimetableBoardWidgetConfigurationActivity stopTimetableBoardWidgetConfigurationActivity, int i, Continuation2 continuation) {
        super(2, continuation);
        this.activity = stopTimetableBoardWidgetConfigurationActivity;
        this.appWidgetId = i;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ConfigureActivityResult(this.activity, this.appWidgetId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConfigureActivityResult configureActivityResult = (ConfigureActivityResult) create((Unit) obj, (Continuation2) obj2);
        Object unit = Unit.INSTANCE;
        configureActivityResult.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any result is set or
        // broadcast sent.
        ResultKt.throwOnFailure(obj);
        // The key matches AppWidgetManager.EXTRA_APPWIDGET_ID, which the widget host reads from
        // the result to learn which widget was configured.
        Intent putExtra = new Intent().putExtra("appWidgetId", this.appWidgetId);
        StopTimetableBoardWidgetConfigurationActivity stopTimetableBoardWidgetConfigurationActivity = this.activity;
        // -1 is Activity.RESULT_OK. Without an OK result the host treats the configuration as
        // cancelled and does not keep the widget.
        stopTimetableBoardWidgetConfigurationActivity.setResult(-1, putExtra);
        StopTimetableBoardWidgetHelper stopTimetableBoardWidgetHelper = StopTimetableBoardWidgetProvider.helper;
        // The single id is wrapped in an array because the broadcast helper takes a set of widget
        // ids.
        StopTimetableBoardWidgetHelper.sendUpdateBroadcast(stopTimetableBoardWidgetConfigurationActivity, new int[]{this.appWidgetId});
        return Unit.INSTANCE;
    }
}
