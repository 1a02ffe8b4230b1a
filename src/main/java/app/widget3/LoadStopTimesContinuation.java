/*
 * Saves the locals of a StopTimetableWidgetUtils.loadWidgetData call while it is suspended, so the
 * call can continue afterwards. loadWidgetData fills the public fields before it suspends. On
 * resume, invokeSuspend stores the value in result, flags the frame through timetable, and calls
 * back in with this frame, from which the method reads its state.
 */
package app.widget3;

import app.city.CityRepository;
import app.time.DateTime;
import app.timetable.model.Stop;
import coroutines.ContinuationFrame;

public final class LoadStopTimesContinuation extends ContinuationFrame {
    public StopTimetableWidgetUtils widgetUtils;
    public Stop routeInfo;
    public CityRepository schedule;
    public DateTime stopRepository;
    public String stopId;
    public Object result;
    public int timetable;
    public final StopTimetableWidgetUtils widgetId;
    public short widgetType;

    public LoadStopTimesContinuation(StopTimetableWidgetUtils stopTimetableWidgetUtils, ContinuationFrame continuation) {
        super(continuation);
        this.widgetId = stopTimetableWidgetUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.timetable |= Integer.MIN_VALUE;
        return this.widgetId.loadWidgetData(null, (short) 0, null, this);
    }
}
