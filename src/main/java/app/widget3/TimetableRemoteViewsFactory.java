/*
 * Feeds rows to a widget's collection view from the TimetableData held in data. onDataSetChanged
 * hands a WidgetStopLoader for this factory to C_2.G. The count, id and view methods read whatever
 * data holds at the time, and report no rows while it is null. onDestroy clears data, so a factory
 * used after that reports zero rows again.
 */
package app.widget3;

import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.time.DateTime;
import p8.C_2;

import java.util.List;

public final class TimetableRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    /**
     * Null before loading and after onDestroy; read by getCount, getItemId and getViewAt.
     */
    public TimetableData data;
    public final DateTime stopRepository;
    public final short widgetType;
    public final String widgetKey;

    public TimetableRemoteViewsFactory(Context context, String widgetKey, short s, DateTime stopRepository) {
        this.context = context;
        this.widgetKey = widgetKey;
        this.widgetType = s;
        this.stopRepository = stopRepository;
    }

    @Override
    public final int getCount() {
        List list;
        TimetableData timetableData = this.data;
        if (timetableData == null || (list = timetableData.entries) == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final long getItemId(int i) {
        TimetableData timetableData = this.data;
        List list;
        RouteGroup routeGroup = (timetableData != null && (list = timetableData.entries) != null) ? (RouteGroup) list.get(i) : null;
        if (routeGroup != null) {
            // Returning sortKey ties a row's id to its route and direction, as hasStableIds
            // promises. -1 covers the case where there is no data.
            return routeGroup.sortKey;
        }
        return -1L;
    }

    @Override
    public final RemoteViews getLoadingView() {
        return new RemoteViews(this.context.getPackageName(), 2131427429);
    }

    @Override
    public final RemoteViews getViewAt(int i) {
        return StopTimetableWidgetUtils.buildRemoteViews(this.context, this.data, i);
    }

    @Override
    public final int getViewTypeCount() {
        // The host keeps this many layout kinds, so buildRemoteViews must not produce more
        // distinct layouts than this.
        return 3;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDataSetChanged() {
        C_2.G(new WidgetStopLoader(this));
    }

    @Override
    public final void onDestroy() {
        this.data = null;
    }
}
