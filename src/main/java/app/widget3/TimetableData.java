/*
 * Pairs the route groups shown as widget list rows with one DateTime; the list factory reports
 * zero rows while this object is absent.
 */
package app.widget3;

import app.time.DateTime;

import java.util.List;

public final class TimetableData {
    public final List<RouteGroup> entries;
    public final DateTime stopInfo;

    public TimetableData(List<RouteGroup> entries, DateTime dateTime) {
        this.entries = entries;
        this.stopInfo = dateTime;
    }
}
