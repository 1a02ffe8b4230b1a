/*
 * Static wrappers around platform constructors and RemoteViews collection-builder calls. A remote
 * list is assembled by creating a builder, enabling stable ids, setting the view type count to
 * three, adding each row with its id, and attaching the items to the fixed collection view with
 * setAdapterItems. createScrollCaptureTarget does nothing but call the ScrollCaptureTarget
 * constructor.
 */
package app.widget2;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.widget.RemoteViews;

import java.util.HashMap;

public abstract class RemoteViewsHelper {
    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }

    public static RemoteViews createRemoteViews(HashMap hashMap) {
        return new RemoteViews(hashMap);
    }

    public static RemoteViews.RemoteCollectionItems.Builder newCollectionBuilder() {
        return new RemoteViews.RemoteCollectionItems.Builder();
    }

    /**
     * Rows are added in the order the calls are made, each one keyed by its id.
     */
    public static void addCollectionItem(RemoteViews.RemoteCollectionItems.Builder builder, long id, RemoteViews views) {
        builder.addItem(id, views);
    }

    /**
     * With stable ids, each id must keep pointing to the same row across updates.
     */
    public static RemoteViews.RemoteCollectionItems.Builder withStableIds(RemoteViews.RemoteCollectionItems.Builder builder) {
        return builder.setHasStableIds(true);
    }

    public static void setAdapterItems(RemoteViews views, RemoteViews.RemoteCollectionItems remoteCollectionItems) {
        // The target is a fixed view resource id. The items given here replace that collection
        // view's adapter.
        views.setRemoteAdapter(2131230914, remoteCollectionItems);
    }

    public static RemoteViews.RemoteCollectionItems.Builder withViewTypeCount(RemoteViews.RemoteCollectionItems.Builder builder) {
        // The items may use no more than three distinct row layouts.
        return builder.setViewTypeCount(3);
    }
}
