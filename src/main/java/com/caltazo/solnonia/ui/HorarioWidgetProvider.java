package com.caltazo.solnonia.ui;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.caltazo.solnonia.R;

/**
 * Implementation of App Widget functionality.
 */
public class HorarioWidgetProvider extends AppWidgetProvider {

    /**
     * Receiver for the schedule widget; a refresh tap arrives here as an update broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // On an update, the list data is marked stale for every instance of this provider so
            // the factory reloads it.
            if ("android.appwidget.action.APPWIDGET_UPDATE".equals(intent.getAction())) {
                AppWidgetManager mgr = AppWidgetManager.getInstance(context);

                ComponentName cn = new ComponentName(context, HorarioWidgetProvider.class);
                mgr.notifyAppWidgetViewDataChanged(mgr.getAppWidgetIds(cn), R.id.widget_lista);
            }

            super.onReceive(context, intent);
        }
        catch (Exception e) {
            return;
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent(context, HorarioWidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Storing the intent as its data URI makes intents for different widget ids differ
            // under filterEquals, so each widget gets its own factory.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.horario_widget);

            // Set up the collection
            views.setRemoteAdapter(R.id.widget_lista, intent);

            // Set the empty view to be displayed if the collection is empty.
            views.setEmptyView(R.id.widget_lista, R.id.empty_view);

            // Open the app from the header button or the empty view
            Intent launchIntent = new Intent(context, LoginActivity.class);
            launchIntent.putExtra("message", "Horarios");
            launchIntent.setAction("message");
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(launchIntent);
            // The launch intent is the same for all widgets, so request code 0 with
            // FLAG_UPDATE_CURRENT keeps the one PendingIntent they share valid. FLAG_IMMUTABLE is
            // required from API 31.
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            views.setOnClickPendingIntent(R.id.open_app, pendingIntent);
            views.setOnClickPendingIntent(R.id.empty_view, pendingIntent);

            // Refresh button broadcasts an update for this widget
            Intent updateIntent = new Intent(context, HorarioWidgetProvider.class);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
            // Using the widget id as request code gives each widget its own refresh PendingIntent
            // carrying only its id.
            pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
