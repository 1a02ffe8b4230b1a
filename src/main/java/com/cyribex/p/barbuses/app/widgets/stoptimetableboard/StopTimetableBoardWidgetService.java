/*
 * Supplies the RemoteViewsFactory that fills the board widget's list, built from the city, widget
 * type and date carried as extras on the binding intent.
 */
package com.cyribex.p.barbuses.app.widgets.stoptimetableboard;

import app.widget3.TimetableRemoteViewsFactory;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import java.util.Calendar;

import app.time.DateTimeCompanion;
import app.time.DateTime;

public final class StopTimetableBoardWidgetService extends RemoteViewsService {

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        Context context = getApplicationContext();
        String city = intent.getStringExtra("a");
        // The city extra is required, and without it binding fails with IllegalStateException
        // instead of building a factory.
        if (city == null) throw new IllegalStateException("City is not found!");

        // Missing extras fall back to Short.MIN_VALUE for the type and to now for the date.
        short widgetType = intent.getShortExtra("b", (short) Short.MIN_VALUE);
        long millis = intent.getLongExtra("c", System.currentTimeMillis());
        // The millis are read in the device's default time zone, so an instant near midnight UTC
        // can fall on a different local calendar day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        DateTime date = DateTimeCompanion.fromCalendar(calendar);

        return new TimetableRemoteViewsFactory(context, city, widgetType, date);
    }
}
