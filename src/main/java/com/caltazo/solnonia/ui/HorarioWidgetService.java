/*
 * Gives the home-screen schedule widget's list a ScheduleWidgetFactory built from the application
 * context and the incoming intent.
 */
package com.caltazo.solnonia.ui;

import android.content.Intent;
import android.widget.RemoteViewsService;

import app.ScheduleWidgetFactory;

public class HorarioWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ScheduleWidgetFactory(getApplicationContext(), intent);
    }
}
