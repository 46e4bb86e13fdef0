/*
 * Turns a reminder's alarm broadcast into a notification. The channel is created on each receive
 * where channels exist. The title and detail extras fill the notification, which is posted under
 * the rank extra as its id, so a later broadcast with the same rank replaces it.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.BroadCastReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts the notification of a due reminder, set by Editor with the reminder's title, detail and
 * rank as extras.
 */
public class MyAlarm extends BroadcastReceiver {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DETAIL = "detail";
    /** The reminder's rank, also its notification id, so each reminder keeps its own. */
    public static final String EXTRA_RANK = "rank";

    private static final String CHANNEL_ID = "reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating an existing channel again keeps the user's settings for it, so doing it on
        // every receive does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders",
                    NotificationManager.IMPORTANCE_HIGH));
        }
        // A missing rank gives id 0; setAutoCancel removes the notification when it is tapped.
        manager.notify(intent.getIntExtra(EXTRA_RANK, 0), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContentText(intent.getStringExtra(EXTRA_DETAIL))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .build());
    }
}
