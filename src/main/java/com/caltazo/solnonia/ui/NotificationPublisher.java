/*
 * Receives a broadcast and posts the Notification in its "notification" extra under the
 * "notification-id" extra, falling back to id 0.
 */
package com.caltazo.solnonia.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationPublisher extends BroadcastReceiver
{
    public static final int DEFAULT_ID = 0;


    @Override
    public void onReceive(Context context, Intent intent) {

        NotificationManager notificationManager = (NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra("notification");
        int id = intent.getIntExtra("notification-id", DEFAULT_ID);
        // Posting again with an id already showing replaces that notification, so every intent
        // without an id shares id 0.
        notificationManager.notify(id, notification);
    }
}
